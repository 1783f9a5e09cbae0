/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

public abstract class GuiComponent {
    public static void m_93172_(PoseStack poseStack, int minX, int minY, int maxX, int maxY, int color) {
        poseStack.fill(minX, minY, maxX, maxY, color);
    }
}
