/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.client.gui.screen.canvas;

import com.mojang.blaze3d.vertex.PoseStack;
import iskallia.vault.client.gui.screen.options.ui.OptionsCanvas;
import iskallia.vault.client.gui.screen.options.ui.OptionsInput;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class CanvasContainerScreen<T extends AbstractContainerMenu> extends AbstractContainerScreen<T> {
    public final OptionsCanvas canvas = new OptionsCanvas();
    protected final OptionsInput input = new OptionsInput();

    public CanvasContainerScreen(T menu, Inventory inventory, Component title, int width, int height) {
        super(menu, inventory, title);
        this.f_97726_ = width;
        this.f_97727_ = height;
    }

    protected abstract void drawWindow(long now);

    @Override
    protected void m_7286_(PoseStack poseStack, float partialTick, int mouseX, int mouseY) {
        this.canvas.beginFrame(null, poseStack);
        this.input.beginFrame(mouseX, mouseY);
        this.drawWindow(this.input.now());
        this.canvas.endFrame();
        this.input.endFrame();
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        return this.input.mousePressed(mouseX, mouseY, button) || super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        return this.input.mouseReleased(mouseX, mouseY, button) || super.m_6348_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        return this.input.mouseScrolled(mouseX, mouseY, (int) Math.signum(delta)) || super.m_6050_(mouseX, mouseY, delta);
    }
}
