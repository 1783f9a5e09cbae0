/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.item.crystal.layout;

import net.minecraft.nbt.CompoundTag;

public class ClassicSpiralCrystalLayout extends CrystalLayout {
    protected int halfLength;

    public ClassicSpiralCrystalLayout() {
    }

    public ClassicSpiralCrystalLayout(int halfLength) {
        this.halfLength = halfLength;
    }

    @Override
    protected void writeNbt(CompoundTag nbt) {
        nbt.m_128405_("half_length", halfLength);
    }

    @Override
    protected void readNbt(CompoundTag nbt) {
        halfLength = nbt.m_128451_("half_length");
    }
}
