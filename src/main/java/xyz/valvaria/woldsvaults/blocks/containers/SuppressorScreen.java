/*
 * Client screen for the suppressor menu that draws one row per SuppressorType, holding a label, an
 * enable toggle and a range slider, plus a last row that cycles the redstone mode. Widgets are
 * rebuilt every frame inside m_6305_, between the canvas and input frame calls, and their
 * callbacks capture that frame's enabled, range and mode values. No callback edits the menu
 * directly. Each one sends a SuppressorUpdateMessage and waits for the new values to come back
 * through the menu's synced data. Only slider drags are held on the client, in pendingRanges,
 * until release.
 */
package xyz.valvaria.woldsvaults.blocks.containers;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import iskallia.vault.client.gui.framework.ScreenTextures;
import iskallia.vault.client.gui.screen.options.ui.OptionsCanvas;
import iskallia.vault.client.gui.screen.options.ui.OptionsInput;
import iskallia.vault.client.gui.screen.options.ui.OptionsWidgets;
import iskallia.vault.client.gui.style.GuiStyle;
import iskallia.vault.client.gui.style.GuiStylePalette;
import iskallia.vault.client.gui.style.GuiStyleTextures;
import iskallia.vault.init.ModConfigs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;

import org.jetbrains.annotations.NotNull;

import xyz.valvaria.woldsvaults.blocks.tiles.SuppressorTileEntity;
import xyz.valvaria.woldsvaults.init.ModNetwork;
import xyz.valvaria.woldsvaults.network.message.SuppressorUpdateMessage;

public class SuppressorScreen extends AbstractContainerScreen<SuppressorContainer> {

    private static final int MIN_RANGE = 1;
    private static final int MAX_RANGE = 64;

    private final OptionsCanvas canvas = new OptionsCanvas();
    private final OptionsInput input = new OptionsInput();
    private final OptionsWidgets widgets = new OptionsWidgets(canvas, input);
    /**
     * Holds the range shown while a slider is dragged, keyed by type; entries are added on drag
     * and removed on release, so no message goes out per drag step.
     */
    private final Map<SuppressorTileEntity.SuppressorType, Integer> pendingRanges = new HashMap<>();

    public SuppressorScreen(SuppressorContainer screenContainer, Inventory inv, Component titleIn) {
        super(screenContainer, inv, titleIn);
        // The layout in drawContent depends on this 216 by 166 frame, for example the redstone
        // cycle spanning from x+104 to 12 short of the right edge.
        this.f_97726_ = 216;
        this.f_97727_ = 166;
    }

    /**
     * Reads the configured colour for the role and adjusts it with readableOnPanel against either
     * the fixed dark palette or the active style's palette; a null palette leaves the colour as
     * read.
     */
    private int textColor(String role, boolean darkSurface) {
        int color = ModConfigs.COLORS.getColor(role).m_131265_();
        GuiStylePalette palette = darkSurface ? GuiStyle.DARK.getPalette() : GuiStyleTextures.activeStyle().getPalette();
        return palette == null ? color : palette.readableOnPanel(color);
    }

    private boolean panelShadow() {
        return GuiStyleTextures.activeStyle().isDark();
    }

    /**
     * A pending drag value wins over the synced range, so the slider follows the mouse before the
     * server replies.
     */
    private int effectiveRange(SuppressorTileEntity.SuppressorType type) {
        return this.pendingRanges.getOrDefault(type, this.f_97732_.getRange(type));
    }

    /**
     * Each message restates the enabled flag, range and redstone mode for one type, so callers
     * pass current values for whatever they don't change; the range is bounded to
     * MIN_RANGE..MAX_RANGE by Mth.m_14045_ first.
     */
    private void sendUpdate(SuppressorTileEntity.SuppressorType type, boolean enabled, int range, SuppressorTileEntity.RedstoneMode redstoneMode) {
        int normalized = Mth.m_14045_(range, MIN_RANGE, MAX_RANGE);
        ModNetwork.CHANNEL.sendToServer(new SuppressorUpdateMessage(this.f_97732_.getBlockPos(), type, enabled, normalized, redstoneMode));
    }

    @Override
    protected void m_7286_(@NotNull PoseStack stack, float partialTicks, int mouseX, int mouseY) {
        RenderSystem.m_157429_(1.0f, 1.0f, 1.0f, 1.0f);
        this.m_7333_(stack);
        this.canvas.nineSlice(ScreenTextures.DEFAULT_WINDOW_BACKGROUND,
                this.f_97735_, this.f_97736_, this.f_97726_, this.f_97727_);
    }

    @Override
    protected void m_7027_(@NotNull PoseStack stack, int mouseX, int mouseY) {
        // Content is drawn in m_6305_ instead.
    }

    private void drawContent() {
        int titleColor = textColor("text", false);
        boolean shadow = panelShadow();
        this.canvas.text(this.f_96539_.getString(), this.f_97735_ + 8, this.f_97736_ + 7, titleColor, shadow);

        int startX = this.f_97735_ + 12;
        int startY = this.f_97736_ + 22;
        int rowHeight = 24;
        int toggleX = this.f_97735_ + 104;
        int sliderX = this.f_97735_ + 130;
        float sliderWidth = 74f;

        SuppressorTileEntity.SuppressorType[] types = SuppressorTileEntity.SuppressorType.values();
        SuppressorTileEntity.RedstoneMode redstoneMode = this.f_97732_.getRedstoneMode();

        for (int i = 0; i < types.length; i++) {
            SuppressorTileEntity.SuppressorType type = types[i];
            int y = startY + i * rowHeight;
            boolean enabled = this.f_97732_.isEnabled(type);
            int range = this.effectiveRange(type);
            // Maps the range onto the slider's 0..1 position: 1 gives 0, 64 gives 1, and 33 gives
            // 32/63, about 0.508.
            float fraction = (range - MIN_RANGE) / (float) (MAX_RANGE - MIN_RANGE);
            String rawLabel = type.getTitle();

            String label = this.canvas.fitText(rawLabel, toggleX - startX - 6);
            this.canvas.text(label, startX, y + 6, titleColor, shadow);

            // A click sends the inverse of the flag read this frame, together with the range
            // currently shown.
            this.widgets.toggle("suppressor:toggle:" + type.name(), enabled, toggleX, y + 5.5f)
                    .tooltip(() -> List.of(new TextComponent(rawLabel + ": " + (enabled ? "Enabled" : "Disabled"))))
                    .onClick(() -> this.sendUpdate(type, !enabled, range, redstoneMode))
                    .draw();

            this.widgets.slider("suppressor:range:" + type.name(), fraction, "Range: " + range, sliderX, y, sliderWidth)
                    .tooltip(() -> List.of(new TextComponent(rawLabel + " Range"),
                            new TextComponent("Drag, scroll, or right-click to adjust (" + MIN_RANGE + "–" + MAX_RANGE + ")")))
                    .onDrag(value -> {
                        // This is the inverse of the fraction mapping, rounded: a value of 0.5
                        // gives 1 + round(31.5) = 33.
                        int nextRange = MIN_RANGE + (int) Math.round(value * (double) (MAX_RANGE - MIN_RANGE));
                        this.pendingRanges.put(type, nextRange);
                    })
                    .onRelease(() -> {
                        // Removing the entry makes later frames fall back to the synced range;
                        // nothing is sent when no drag value was recorded.
                        Integer dragged = this.pendingRanges.remove(type);
                        if (dragged != null) {
                            this.sendUpdate(type, enabled, dragged, redstoneMode);
                        }
                    })
                    .onNudge(delta -> {
                        // A nudge steps from the shown range and sends only on a real change, so
                        // pushing past 64 or below 1 sends nothing.
                        int nextRange = Mth.m_14045_(range + delta, MIN_RANGE, MAX_RANGE);
                        if (nextRange != range) {
                            this.sendUpdate(type, enabled, nextRange, redstoneMode);
                        }
                    })
                    .onRightClick(() -> {
                        // Right-click resets the range to MIN_RANGE and is skipped when it is
                        // already there.
                        if (range != MIN_RANGE) {
                            this.sendUpdate(type, enabled, MIN_RANGE, redstoneMode);
                        }
                    })
                    .draw();
        }

        int redstoneY = startY + types.length * rowHeight + 2;
        String redstoneLabel = this.canvas.fitText("Redstone", toggleX - startX - 6);
        this.canvas.text(redstoneLabel, startX, redstoneY + 6, titleColor, shadow);

        float cycleX = toggleX;
        // The cycle fills to 12 short of the right edge: 216 - 12 - 104 = 100.
        float cycleWidth = this.f_97735_ + this.f_97726_ - 12 - cycleX;
        this.widgets.cycle("suppressor:redstone", redstoneMode.getLabel(), cycleX, redstoneY, cycleWidth)
                .tooltip(() -> List.of(new TextComponent("Redstone: " + redstoneMode.getLabel()),
                        new TextComponent("Click left/right, right-click, or scroll to cycle")))
                .onStep(this::stepRedstoneMode)
                .draw();
    }

    @Override
    public void m_6305_(@NotNull PoseStack stack, int mouseX, int mouseY, float partialTicks) {
        // Both frames must begin before super.m_6305_, because the background pass in m_7286_
        // already draws through the canvas.
        this.canvas.beginFrame(null, stack);
        this.input.beginFrame(mouseX, mouseY);

        super.m_6305_(stack, mouseX, mouseY, partialTicks);
        this.drawContent();

        this.canvas.endFrame();
        this.input.endFrame();

        // The tooltip shows only after 320 ms of hover with no button held, and it uses the hit
        // recorded in the frame just ended.
        OptionsInput.Hit hovered = this.input.hovered();
        if (hovered != null && hovered.tooltip() != null
                && this.input.hoveredForMs() >= 320L
                && !this.input.isMouseDown()) {
            List<Component> tooltip = hovered.tooltip().get();
            if (!tooltip.isEmpty()) {
                this.m_96597_(stack, tooltip, mouseX, mouseY);
            }
        }
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Widgets get the press first, and a press they consume never reaches the superclass.
        if (this.input.mousePressed(mouseX, mouseY, button)) {
            return true;
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        if (this.input.mouseReleased(mouseX, mouseY, button)) {
            return true;
        }
        return super.m_6348_(mouseX, mouseY, button);
    }

    @Override
    public void m_94757_(double mouseX, double mouseY) {
        // Movement is forwarded here and in m_7979_, so the input tracker follows the cursor
        // during drags as well.
        this.input.mouseMoved(mouseX, mouseY);
        super.m_94757_(mouseX, mouseY);
    }

    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        this.input.mouseMoved(mouseX, mouseY);
        return super.m_7979_(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        // Only the sign of the scroll reaches the widgets: any positive delta becomes 1, a
        // negative one -1, and zero stays 0.
        int dir = Double.compare(delta, 0.0D);
        if (this.input.mouseScrolled(mouseX, mouseY, dir)) {
            return true;
        }
        return super.m_6050_(mouseX, mouseY, delta);
    }

    private void stepRedstoneMode(int direction) {
        // Every message needs a type, so the first type's current flag and shown range are resent
        // unchanged and only the mode moves.
        SuppressorTileEntity.SuppressorType firstType = SuppressorTileEntity.SuppressorType.values()[0];
        boolean enabled = this.f_97732_.isEnabled(firstType);
        int range = this.effectiveRange(firstType);
        SuppressorTileEntity.RedstoneMode current = this.f_97732_.getRedstoneMode();
        SuppressorTileEntity.RedstoneMode[] modes = SuppressorTileEntity.RedstoneMode.values();
        // floorMod wraps in both directions: with three modes, ordinal 0 stepped by -1 lands on 2.
        SuppressorTileEntity.RedstoneMode next = modes[Math.floorMod(current.ordinal() + direction, modes.length)];
        this.sendUpdate(firstType, enabled, range, next);
    }
}
