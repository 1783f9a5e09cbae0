/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundTag implements Tag {
    /**
     * Keeps insertion order, unlike Minecraft's hash map, so write emits keys in the order they
     * were put.
     */
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public Tag m_128365_(String key, Tag value) {
        return tags.put(key, value);
    }

    public void m_128350_(String key, float value) {
        tags.put(key, new FloatTag(value));
    }

    public void m_128359_(String key, String value) {
        tags.put(key, new StringTag(value));
    }

    public void m_128379_(String key, boolean value) {
        tags.put(key, new ByteTag((byte) (value ? 1 : 0)));
    }

    public void m_128405_(String key, int value) {
        tags.put(key, new IntTag(value));
    }

    public void m_128347_(String key, double value) {
        tags.put(key, new DoubleTag(value));
    }

    /**
     * Stores a copy of the array, where Minecraft's tag keeps the caller's array itself.
     */
    public void m_128385_(String key, int[] value) {
        tags.put(key, new IntArrayTag(value.clone()));
    }

    public Tag m_128423_(String key) {
        return tags.get(key);
    }

    public Set<String> m_128431_() {
        return tags.keySet();
    }

    public boolean m_128441_(String key) {
        return tags.containsKey(key);
    }

    public int m_128451_(String key) {
        return tags.get(key) instanceof NumericTag n ? n.getAsInt() : 0;
    }

    public float m_128457_(String key) {
        return tags.get(key) instanceof NumericTag n ? n.getAsFloat() : 0.0F;
    }

    public double m_128459_(String key) {
        return tags.get(key) instanceof NumericTag n ? n.value.doubleValue() : 0.0;
    }

    /**
     * Returns a copy, where Minecraft hands back the tag's own array.
     */
    public int[] m_128465_(String key) {
        return tags.get(key) instanceof IntArrayTag a ? a.values().clone() : new int[0];
    }

    public String m_128461_(String key) {
        return tags.get(key) instanceof StringTag s ? s.getAsString() : "";
    }

    public CompoundTag m_128469_(String key) {
        return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    public boolean m_128471_(String key) {
        return m_128451_(key) != 0;
    }

    @Override
    public byte getId() {
        return 10;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        for (Map.Entry<String, Tag> entry : tags.entrySet()) {
            out.writeByte(entry.getValue().getId());
            out.writeUTF(entry.getKey());
            entry.getValue().write(out);
        }
        out.writeByte(0);
    }

    public static CompoundTag read(DataInput in) throws IOException {
        CompoundTag tag = new CompoundTag();
        byte id;
        while ((id = in.readByte()) != 0) {
            String key = in.readUTF();
            // Only these tag ids are read and others throw, whereas Minecraft reads every tag
            // type.
            tag.tags.put(key, switch (id) {
                case 1 -> new ByteTag(in.readByte());
                case 3 -> new IntTag(in.readInt());
                case 5 -> new FloatTag(in.readFloat());
                case 6 -> new DoubleTag(in.readDouble());
                case 8 -> new StringTag(in.readUTF());
                case 10 -> read(in);
                case 11 -> {
                    int[] values = new int[in.readInt()];
                    for (int i = 0; i < values.length; i++) {
                        values[i] = in.readInt();
                    }
                    yield new IntArrayTag(values);
                }
                default -> throw new IOException("Unknown tag type " + id);
            });
        }
        return tag;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag other && tags.equals(other.tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }
}
