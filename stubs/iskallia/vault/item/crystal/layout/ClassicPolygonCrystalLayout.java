/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.item.crystal.layout;

import net.minecraft.nbt.CompoundTag;

public class ClassicPolygonCrystalLayout extends CrystalLayout {
    protected int[] vertices;

    public ClassicPolygonCrystalLayout() {
    }

    public ClassicPolygonCrystalLayout(int[] vertices) {
        this.vertices = vertices;
    }

    @Override
    protected void writeNbt(CompoundTag nbt) {
        nbt.m_128385_("vertices", vertices);
    }

    @Override
    protected void readNbt(CompoundTag nbt) {
        vertices = nbt.m_128465_("vertices");
    }
}
