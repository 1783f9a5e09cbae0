/*
 * Salvager container screen built from element-framework pieces (a background, two labels, the
 * slots and a progress arrow), with a scrap filter panel drawn beside it through its own canvas
 * and input pair. The panel object is built reflectively and driven only through the
 * ScrapFilterPanelBridge methods: it is initialised once, then drawn every frame after the
 * container elements. Mouse events go to the panel's input first and fall through to the element
 * screen when it doesn't consume them. Hovering the panel's widgets can show a tooltip.
 */
package xyz.valvaria.woldsvaults.blocks.containers;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.vertex.PoseStack;

import iskallia.vault.client.gui.framework.ScreenRenderers;
import iskallia.vault.client.gui.framework.ScreenTextures;
import iskallia.vault.client.gui.framework.element.LabelElement;
import iskallia.vault.client.gui.framework.element.NineSliceElement;
import iskallia.vault.client.gui.framework.element.ProgressElement;
import iskallia.vault.client.gui.framework.element.SlotsElement;
import iskallia.vault.client.gui.framework.render.ScreenTooltipRenderer;
import iskallia.vault.client.gui.framework.screen.AbstractElementContainerScreen;
import iskallia.vault.client.gui.framework.spatial.Spatials;
import iskallia.vault.client.gui.framework.text.LabelTextStyle;
import iskallia.vault.client.gui.screen.options.ui.OptionsCanvas;
import iskallia.vault.client.gui.screen.options.ui.OptionsInput;

import java.lang.reflect.Constructor;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.world.entity.player.Inventory;

import org.jetbrains.annotations.NotNull;
import org.lwjgl.glfw.GLFW;

import xyz.valvaria.woldsvaults.api.lib.ScrapFilterPanelBridge;

/**
 * Salvager screen (176x165) with the scrap filter panel docked beside the container.
 */
public class VaultSalvagerScreen extends AbstractElementContainerScreen<VaultSalvagerContainer> {
    private final Inventory playerInventory;

    /**
     * PANEL_WIDTH drives the fit test in scrapPanelX.
     */
    private static final int PANEL_WIDTH = 172;
    private static final int PANEL_HEIGHT = 136;

    private final OptionsCanvas scrapCanvas = new OptionsCanvas();
    private final OptionsInput scrapInput = new OptionsInput();
    /**
     * Field initialisers run in order, so the canvas and input above already exist here; a failure
     * aborts screen construction with an IllegalStateException.
     */
    private final ScrapFilterPanelBridge scrapPanel = createScrapPanel(this.scrapCanvas, this.scrapInput);

    public VaultSalvagerScreen(VaultSalvagerContainer recyclerContainer, Inventory playerInventory, Component title) {
        super(recyclerContainer, playerInventory, title, ScreenRenderers.getImmediate(), (given) -> ScreenTooltipRenderer.create(given));
        this.playerInventory = playerInventory;
        // Every element below is positioned against this 176 by 165 area.
        this.setGuiSize(Spatials.size(176, 165));

        this.addElement(new NineSliceElement(this.getGuiSpatial(), ScreenTextures.DEFAULT_WINDOW_BACKGROUND)).layout((screen, gui, parent, world) -> {
            world.translateXY(gui).size(Spatials.copy(gui));
        });

        // The title is a copy of the tile entity's name, given the same fixed colour as the
        // inventory label.
        this.addElement(new LabelElement(Spatials.positionXY(8, 7),
                this.m_6262_().getTileEntity().m_5446_().m_6881_().m_130948_(Style.f_131099_.m_178520_(-12632257)),
                LabelTextStyle.defaultStyle())).layout((screen, gui, parent, world) -> {
            world.translateXY(gui);
        });

        MutableComponent inventoryName = playerInventory.m_5446_().m_6881_();
        inventoryName.m_130948_(Style.f_131099_.m_178520_(-12632257));
        this.addElement(new LabelElement(Spatials.positionXY(8, 71), inventoryName, LabelTextStyle.defaultStyle())).layout((screen, gui, parent, world) -> {
            world.translateXY(gui);
        });
        this.addElement(new SlotsElement(this)).layout((screen, gui, parent, world) -> {
            world.positionXY(gui);
        });
        // The arrow receives a method reference to the tile's getProgressPercent rather than a
        // single value.
        this.addElement(new ProgressElement(Spatials.positionXY(16, 50), ScreenTextures.PROGRESS_ARROW, this.m_6262_().getTileEntity()::getProgressPercent)).layout((screen, gui, parent, world) -> {
            world.translateXY(gui);
        });
    }

    /** Creates the ScrapFilterPanel reflectively and initialises it through the bridge. */
    private static ScrapFilterPanelBridge createScrapPanel(OptionsCanvas canvas, OptionsInput input) {
        try {
            // The class is found by name and its constructor is opened with setAccessible, so it
            // must declare an (OptionsCanvas, OptionsInput) constructor and implement
            // ScrapFilterPanelBridge, or the cast fails.
            Class<?> clazz = Class.forName("iskallia.vault.client.gui.screen.block.recycler.ScrapFilterPanel");
            Constructor<?> ctor = clazz.getDeclaredConstructor(OptionsCanvas.class, OptionsInput.class);
            ctor.setAccessible(true);
            ScrapFilterPanelBridge bridge = (ScrapFilterPanelBridge) ctor.newInstance(canvas, input);
            bridge.woldsvaults$init(canvas, input);
            return bridge;
        } catch (Exception e) {
            throw new IllegalStateException("Failed to create ScrapFilterPanel", e);
        }
    }

    /** Dock the panel to the container's right edge, clamped to stay on-screen. */
    private float scrapPanelX() {
        // The panel goes 4 px right of the container when it then ends at least 4 px inside the
        // screen width. With left 100 and width 176 that is 280, which needs a screen at least 456
        // wide. On a 400-wide screen the fallback is max(4, 100 - 172 - 4) = 4.
        float rightX = this.f_97735_ + this.f_97726_ + 4.0F;
        if (rightX + PANEL_WIDTH <= this.f_96543_ - 4.0F) {
            return rightX;
        }
        return Math.max(4.0F, this.f_97735_ - PANEL_WIDTH - 4.0F);
    }

    private float scrapPanelY() {
        return this.f_97736_ + 4.0F;
    }

    @Override
    public void m_6305_(@NotNull PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        // The frames open before super.m_6305_ and close after the panel draws, so the panel lands
        // on top of the container elements and its hits feed the tooltip check below.
        this.scrapCanvas.beginFrame(ScreenRenderers.getImmediate(), poseStack);
        this.scrapInput.beginFrame(mouseX, mouseY);
        super.m_6305_(poseStack, mouseX, mouseY, partialTick);
        this.scrapPanel.woldsvaults$draw(this.scrapPanelX(), this.scrapPanelY(), this.scrapInput.now());
        this.scrapCanvas.endFrame();
        this.scrapInput.endFrame();

        OptionsInput.Hit hovered = this.scrapInput.hovered();
        // The tooltip needs 320 ms of steady hover over a panel widget with no button held.
        if (hovered != null && hovered.tooltip() != null
                && this.scrapInput.hoveredForMs() >= 320L
                && !this.scrapInput.isMouseDown()) {
            List<Component> tooltip = hovered.tooltip().get();
            if (!tooltip.isEmpty()) {
                this.m_96597_(poseStack, tooltip, mouseX, mouseY);
            }
        }
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // The panel sees presses first; only presses it doesn't consume reach the element screen
        // and its slots.
        if (this.scrapInput.mousePressed(mouseX, mouseY, button)) {
            return true;
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        if (this.scrapInput.mouseReleased(mouseX, mouseY, button)) {
            return true;
        }
        return super.m_6348_(mouseX, mouseY, button);
    }

    @Override
    public void m_94757_(double mouseX, double mouseY) {
        // Both moves and drags update the panel's input, so its hover and drag tracking stay
        // current.
        this.scrapInput.mouseMoved(mouseX, mouseY);
        super.m_94757_(mouseX, mouseY);
    }

    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        this.scrapInput.mouseMoved(mouseX, mouseY);
        return super.m_7979_(mouseX, mouseY, button, dragX, dragY);
    }

    /**
     * Left empty; the window background comes from the NineSliceElement added in the constructor.
     */
    @Override
    protected void m_7286_(PoseStack poseStack, float partialTick, int mouseX, int mouseY) {
    }

    @Override
    public boolean m_7933_(int pKeyCode, int pScanCode, int pModifiers) {
        InputConstants.Key key = InputConstants.m_84827_(pKeyCode, pScanCode);
        // Escape, or a key matching the f_92092_ mapping, calls m_7379_ and is consumed;
        // every other key goes to the superclass.
        if (pKeyCode == GLFW.GLFW_KEY_ESCAPE || Minecraft.m_91087_().f_91066_.f_92092_.isActiveAndMatches(key)) {
            this.m_7379_();
            return true;
        }
        return super.m_7933_(pKeyCode, pScanCode, pModifiers);
    }
}
