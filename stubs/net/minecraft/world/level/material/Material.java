/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraft.world.level.material;

public final class Material {
    public static final Material f_76278_ = new Material(true);

    private final boolean solid;

    public Material(boolean solid) {
        this.solid = solid;
    }

    public boolean m_76333_() {
        return solid;
    }
}
