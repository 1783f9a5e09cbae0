/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.item.crystal.layout;

import net.minecraft.nbt.CompoundTag;

public class ClassicCircleCrystalLayout extends CrystalLayout {
    protected int radius;

    public ClassicCircleCrystalLayout() {
    }

    public ClassicCircleCrystalLayout(int radius) {
        this.radius = radius;
    }

    @Override
    protected void writeNbt(CompoundTag nbt) {
        nbt.m_128405_("radius", radius);
    }

    @Override
    protected void readNbt(CompoundTag nbt) {
        radius = nbt.m_128451_("radius");
    }
}
