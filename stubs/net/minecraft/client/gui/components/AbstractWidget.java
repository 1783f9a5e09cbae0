/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.narration.NarratedElementType;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget extends GuiComponent {
    public int f_93618_;
    public int f_93619_;
    public int f_93620_;
    public int f_93621_;
    public boolean f_93623_ = true;
    public boolean f_93624_ = true;
    protected boolean f_93622_;
    private Component f_93614_;

    public AbstractWidget(int x, int y, int width, int height, Component message) {
        this.f_93620_ = x;
        this.f_93621_ = y;
        this.f_93618_ = width;
        this.f_93619_ = height;
        this.f_93614_ = message;
    }

    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        if (this.f_93624_) {
            this.f_93622_ = mouseX >= this.f_93620_ && mouseY >= this.f_93621_
                    && mouseX < this.f_93620_ + this.f_93618_ && mouseY < this.f_93621_ + this.f_93619_;
            this.m_6303_(poseStack, mouseX, mouseY, partialTick);
        }
    }

    /**
     * Draws nothing in this stub, while Minecraft draws the button sprite and message.
     */
    public void m_6303_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
    }

    public void m_5716_(double mouseX, double mouseY) {
    }

    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Unlike Minecraft, no click sound is played.
        if (button == 0 && this.m_5953_(mouseX, mouseY)) {
            this.m_5716_(mouseX, mouseY);
            return true;
        }
        return false;
    }

    /**
     * Neither this nor the release below calls onDrag or onRelease, as Minecraft does for the left
     * button.
     */
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        return button == 0;
    }

    public boolean m_6348_(double mouseX, double mouseY, int button) {
        return button == 0;
    }

    public boolean m_5953_(double mouseX, double mouseY) {
        return this.f_93623_ && this.f_93624_ && mouseX >= this.f_93620_ && mouseY >= this.f_93621_
                && mouseX < this.f_93620_ + this.f_93618_ && mouseY < this.f_93621_ + this.f_93619_;
    }

    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    public boolean m_198029_() {
        // Minecraft also counts focus.
        return this.f_93622_;
    }

    protected void m_168802_(NarrationElementOutput output) {
        output.m_169146_(NarratedElementType.TITLE, this.f_93614_);
    }

    public abstract void m_142291_(NarrationElementOutput output);
}
