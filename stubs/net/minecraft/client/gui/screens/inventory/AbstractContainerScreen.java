/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    protected final T f_97732_;
    public int f_97735_;
    public int f_97736_;

    protected AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.f_97732_ = menu;
    }

    public T m_6262_() {
        return this.f_97732_;
    }

    protected abstract void m_7286_(PoseStack poseStack, float partialTick, int mouseX, int mouseY);

    protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
    }

    /** A press on a slot (its 16x16 square and a pixel around it) clicks that slot. */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Every press becomes a PICKUP click here, while Minecraft also handles shift, middle
        // click, dragging and double clicks.
        for (int i = 0; i < this.f_97732_.f_38839_.size(); i++) {
            Slot slot = this.f_97732_.f_38839_.get(i);
            double x = mouseX - this.f_97735_ - slot.f_40220_;
            double y = mouseY - this.f_97736_ - slot.f_40221_;
            if (x >= -1 && x < 17 && y >= -1 && y < 17) {
                this.m_6597_(slot, i, button, ClickType.PICKUP);
                return true;
            }
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    protected void m_6597_(Slot slot, int slotId, int button, ClickType clickType) {
        // Calls the menu directly, while Minecraft routes the click through the game mode, which
        // also tells the server.
        this.f_97732_.m_150399_(slotId, button, clickType, Minecraft.m_91087_().f_91074_);
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        this.m_7286_(poseStack, partialTick, mouseX, mouseY);
        super.m_6305_(poseStack, mouseX, mouseY, partialTick);
        poseStack.m_85836_();
        poseStack.m_85837_(this.f_97735_, this.f_97736_, 0.0D);
        this.m_7027_(poseStack, mouseX, mouseY);
        poseStack.m_85849_();
    }
}
