/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.client.gui.framework.screen;

import com.mojang.blaze3d.vertex.PoseStack;
import iskallia.vault.client.gui.framework.element.AbstractSpatialElement;
import iskallia.vault.client.gui.framework.render.IElementRenderer;
import iskallia.vault.client.gui.framework.render.ScreenTooltipRenderer;
import iskallia.vault.client.gui.framework.spatial.MutableSpatial;
import iskallia.vault.client.gui.framework.spatial.Spatials;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractElementContainerScreen<T extends AbstractContainerMenu> extends AbstractContainerScreen<T> {
    private final List<AbstractSpatialElement> elements = new ArrayList<>();
    private final MutableSpatial guiSpatial = Spatials.size(0, 0);
    private final ScreenTooltipRenderer tooltipRenderer;

    public AbstractElementContainerScreen(T menu, Inventory inventory, Component title, IElementRenderer renderer,
                                          Function<AbstractElementContainerScreen<T>, ScreenTooltipRenderer> tooltips) {
        super(menu, inventory, title);
        this.tooltipRenderer = tooltips.apply(this);
    }

    public void setGuiSize(MutableSpatial size) {
        this.guiSpatial.size(size);
        this.f_97726_ = size.width();
        this.f_97727_ = size.height();
    }

    public MutableSpatial getGuiSpatial() {
        return this.guiSpatial;
    }

    public <E extends AbstractSpatialElement> E addElement(E element) {
        this.elements.add(element);
        return element;
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        this.guiSpatial.positionXY(Spatials.positionXY(this.f_97735_, this.f_97736_));
        for (AbstractSpatialElement element : this.elements) {
            element.updateLayout(this, this.guiSpatial);
        }
        super.m_6305_(poseStack, mouseX, mouseY, partialTick);
    }
}
