/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
    protected final Number value;

    protected NumericTag(Number value) {
        this.value = value;
    }

    public int getAsInt() {
        return value.intValue();
    }

    public float getAsFloat() {
        return value.floatValue();
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && value.equals(((NumericTag) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
