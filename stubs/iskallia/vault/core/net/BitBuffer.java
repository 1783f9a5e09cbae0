/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.core.net;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import net.minecraft.resources.ResourceLocation;

public class BitBuffer {
    private byte[] data = new byte[16];
    private int writePos;
    private int readPos;

    public void writeBits(long value, int bits) {
        for (int i = bits - 1; i >= 0; i--) {
            if (writePos >> 3 >= data.length) {
                data = Arrays.copyOf(data, data.length * 2);
            }
            if ((value >>> i & 1L) != 0) {
                data[writePos >> 3] |= (byte) (0x80 >>> (writePos & 7));
            }
            writePos++;
        }
    }

    public long readBits(int bits) {
        if (readPos + bits > writePos) {
            throw new IndexOutOfBoundsException("Read past the end of the buffer");
        }
        long value = 0L;
        for (int i = 0; i < bits; i++) {
            value = value << 1 | (data[readPos >> 3] >> (7 - (readPos & 7)) & 1);
            readPos++;
        }
        return value;
    }

    public void writeBoolean(boolean value) {
        writeBits(value ? 1L : 0L, 1);
    }

    public boolean readBoolean() {
        return readBits(1) != 0L;
    }

    public void writeInt(int value) {
        writeBits(value, 32);
    }

    public int readInt() {
        return (int) readBits(32);
    }

    public void writeIntSegmented(int value, int segment) {
        int rest = value;
        do {
            writeBits(rest, segment);
            rest >>>= segment;
            writeBoolean(rest != 0);
        } while (rest != 0);
    }

    public int readIntSegmented(int segment) {
        int value = 0;
        int shift = 0;
        do {
            value |= (int) readBits(segment) << shift;
            shift += segment;
        } while (readBoolean());
        return value;
    }

    public void writeFloat(float value) {
        writeInt(Float.floatToRawIntBits(value));
    }

    public float readFloat() {
        return Float.intBitsToFloat(readInt());
    }

    public void writeDouble(double value) {
        writeBits(Double.doubleToRawLongBits(value), 64);
    }

    public double readDouble() {
        return Double.longBitsToDouble(readBits(64));
    }

    public void writeString(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeIntSegmented(bytes.length, 7);
        for (byte b : bytes) {
            writeBits(b, 8);
        }
    }

    public String readString() {
        byte[] bytes = new byte[readIntSegmented(7)];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) readBits(8);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public void writeIdentifier(ResourceLocation id) {
        writeString(id.toString());
    }

    public ResourceLocation readIdentifier() {
        return new ResourceLocation(readString());
    }
}
