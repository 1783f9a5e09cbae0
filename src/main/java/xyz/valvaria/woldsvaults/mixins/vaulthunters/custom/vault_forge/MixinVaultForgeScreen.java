/*
 * Makes the vault forge screen 24 pixels taller by turning each 240 height literal in its
 * constructor, drawWindow, drawPanel and drawTrinketsTabBadge into 264, and by forcing fitHeight
 * to fit 264. drawWindow also recomputes the window's top from the new height before drawing, and
 * moves the one label drawn at y 147 down by the same 24. Every replacement reads the constants
 * below, so changing DELTA_Y moves the height and the label together.
 */
package xyz.valvaria.woldsvaults.mixins.vaulthunters.custom.vault_forge;

import iskallia.vault.client.gui.screen.block.forge.VaultForgeScreen;
import iskallia.vault.client.gui.screen.canvas.CanvasBigSlot;
import iskallia.vault.client.gui.screen.canvas.CanvasContainerScreen;
import iskallia.vault.client.gui.screen.canvas.CanvasStationFrame;
import iskallia.vault.client.gui.screen.options.ui.OptionsWidgets;
import iskallia.vault.container.VaultForgeContainer;
import iskallia.vault.gear.crafting.recipe.VaultForgeRecipe;

import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = VaultForgeScreen.class, remap = false)
public abstract class MixinVaultForgeScreen extends CanvasContainerScreen<VaultForgeContainer> {

    @Shadow @Final private static CanvasBigSlot.EmptyIcon EMPTY_FOCUS_ICON;
    @Shadow @Final private Map<String, VaultForgeRecipe> buttonRecipes;
    @Shadow private VaultForgeContainer.Tab tab;
    @Shadow @Final private OptionsWidgets widgets;

    @Shadow protected abstract int level();
    @Shadow protected abstract MutableComponent costLine(ItemStack script);
    @Shadow protected abstract ItemStack display(VaultForgeRecipe recipe);

    /**
     * The single offset from which both the new height and the label shift are derived.
     */
    @Unique private static final int WOLDSVAULTS$DELTA_Y = 24;
    @Unique private static final int WOLDSVAULTS$BASE_HEIGHT = 240;
    /**
     * 240 + 24 = 264; every patched height literal is swapped for this value.
     */
    @Unique private static final int WOLDSVAULTS$NEW_HEIGHT = WOLDSVAULTS$BASE_HEIGHT + WOLDSVAULTS$DELTA_Y; // 264

    protected MixinVaultForgeScreen(VaultForgeContainer container, Inventory inventory, Component title) {
        // Only satisfies the abstract superclass constructor so the mixin compiles; the target's
        // height comes from the constant swaps below.
        super(container, inventory, title, 176, WOLDSVAULTS$NEW_HEIGHT);
    }

    /**
     * Replaces every int literal 240 in the target's constructors with 264.
     */
    @ModifyConstant(method = "<init>", constant = @Constant(intValue = WOLDSVAULTS$BASE_HEIGHT))
    private static int woldsVaults$initHeight(int constant) {
        return WOLDSVAULTS$NEW_HEIGHT;
    }

    /**
     * Whatever height the target passes is ignored; the fit is always computed for 264.
     */
    @Redirect(method = "fitHeight", at = @At(value = "INVOKE", target = "Liskallia/vault/client/gui/screen/canvas/CanvasStationFrame;fitHeight(I)I"))
    private int woldsVaults$fitHeight(int height) {
        return CanvasStationFrame.fitHeight(WOLDSVAULTS$NEW_HEIGHT);
    }

    @Inject(method = "drawWindow", at = @At("HEAD"))
    private void woldsVaults$ensureCenteredTopPos(long now, CallbackInfo ci) {
        // Runs before anything else in drawWindow, recomputing f_97736_ from f_96544_ and 264
        // through CanvasStationFrame.windowTop on every call.
        this.f_97736_ = CanvasStationFrame.windowTop(this.f_96544_, WOLDSVAULTS$NEW_HEIGHT);
    }

    /**
     * drawWindow, drawPanel and drawTrinketsTabBadge each have their float 240 swapped for 264 in
     * the same way.
     */
    @ModifyConstant(method = "drawWindow", constant = @Constant(floatValue = WOLDSVAULTS$BASE_HEIGHT))
    private float woldsVaults$drawWindowHeight(float constant) {
        return WOLDSVAULTS$NEW_HEIGHT;
    }

    @ModifyConstant(method = "drawPanel", constant = @Constant(floatValue = WOLDSVAULTS$BASE_HEIGHT))
    private float woldsVaults$drawPanelHeight(float constant) {
        return WOLDSVAULTS$NEW_HEIGHT;
    }

    @ModifyConstant(method = "drawTrinketsTabBadge", constant = @Constant(floatValue = WOLDSVAULTS$BASE_HEIGHT))
    private float woldsVaults$trinketBadgeHeight(float constant) {
        return WOLDSVAULTS$NEW_HEIGHT;
    }

    @ModifyArg(
            method = "drawWindow",
            at = @At(value = "INVOKE", target = "Liskallia/vault/client/gui/screen/options/ui/OptionsCanvas;text(Ljava/lang/String;FFIZ)V"),
            index = 2
    )
    private float woldsVaults$shiftInventoryLabelY(float y) {
        // Index 2 is the y of text(String, float, float, int, boolean). Only a y of exactly 147
        // becomes 171; every other text call in drawWindow passes through unchanged.
        return (y == 147.0f) ? (y + WOLDSVAULTS$DELTA_Y) : y;
    }
}
