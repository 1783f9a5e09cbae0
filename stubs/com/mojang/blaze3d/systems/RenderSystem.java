/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static void m_157429_(float red, float green, float blue, float alpha) {
    }
}
