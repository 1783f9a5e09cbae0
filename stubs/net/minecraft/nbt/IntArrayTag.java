/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

/**
 * Unlike Minecraft's IntArrayTag, a mutable list tag, this record wraps a fixed array.
 */
public record IntArrayTag(int[] values) implements Tag {
    @Override
    public byte getId() {
        return 11;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeInt(values.length);
        for (int value : values) {
            out.writeInt(value);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IntArrayTag other && java.util.Arrays.equals(values, other.values);
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(values);
    }
}
