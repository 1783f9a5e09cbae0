/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class DoubleTag extends NumericTag {
    public DoubleTag(double value) {
        super(value);
    }

    @Override
    public byte getId() {
        return 6;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeDouble(value.doubleValue());
    }
}
