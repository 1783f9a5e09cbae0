/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.network.chat.Component;

public abstract class Screen extends GuiComponent {
    protected final Component f_96539_;
    public int f_96543_;
    public int f_96544_;

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    /**
     * Draws nothing here, while Minecraft draws the screen's widgets.
     */
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
    }

    public void m_7333_(PoseStack poseStack) {
    }

    public void m_96597_(PoseStack poseStack, List<Component> tooltips, int mouseX, int mouseY) {
    }

    public void m_7379_() {
        // Sets the field directly, while Minecraft calls setScreen(null), which also runs the old
        // screen's removed().
        Minecraft.m_91087_().f_91080_ = null;
    }

    public boolean m_6375_(double mouseX, double mouseY, int button) {
        return false;
    }

    public boolean m_6348_(double mouseX, double mouseY, int button) {
        return false;
    }

    public void m_94757_(double mouseX, double mouseY) {
    }

    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        return false;
    }

    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        return false;
    }

    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 256) {
            this.m_7379_();
            return true;
        }
        return false;
    }
}
