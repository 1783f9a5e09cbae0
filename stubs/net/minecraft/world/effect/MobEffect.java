/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraft.world.effect;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class MobEffect extends ForgeRegistryEntry<MobEffect> {
    private final int color;

    protected MobEffect(MobEffectCategory category, int color) {
        this.color = color;
    }

    public int m_19484_() {
        return color;
    }
}
