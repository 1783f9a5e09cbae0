/*
 * Makes the crystal craft tab's recipe grid scroll in rows of 7, showing 3 rows (21 recipes) at a
 * time. At the head of drawGrid the maximum scroll row is recomputed from the shown list and a
 * scroll hit region is registered. While drawGrid runs, every List.size() result is cut to the
 * visible window, every List.get index is shifted by scrollRow*7, and the y coordinates of
 * sprites, fills, items and hit regions are recomputed from the local row, so the window draws in
 * three fixed rows. At the tail a scrollbar is drawn. All the hooks share scrollRow and
 * maxScrollRow, which the head hook clamps before the others read them.
 */
package xyz.valvaria.woldsvaults.mixins.vaulthunters.custom.crystal_workbench;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.sugar.Local;

import iskallia.vault.client.gui.screen.options.ui.OptionsCanvas;
import iskallia.vault.client.gui.screen.options.ui.OptionsInput;
import iskallia.vault.gear.crafting.recipe.VaultForgeRecipe;

import java.util.List;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(
        targets = {"iskallia.vault.client.gui.screen.block.crystal.CrystalCraftTab"},
        remap = false
)
public abstract class MixinCrystalCraftTab {
    // Recipes per row.
    @Unique
    private static final int woldsVaults$COLS = 7;
    // Rows visible at once.
    @Unique
    private static final int woldsVaults$VISIBLE_ROWS = 3;
    @Unique
    private int woldsVaults$scrollRow = 0;
    @Unique
    private int woldsVaults$maxScrollRow = 0;
    @Shadow
    private List<VaultForgeRecipe> recipes;
    @Shadow
    @Final
    private OptionsCanvas canvas;
    @Shadow
    @Final
    private OptionsInput input;

    @Inject(
            method = {"drawGrid"},
            at = {@At("HEAD")}
    )
    private void woldsVaults$prepareScroll(List<VaultForgeRecipe> shown, long frame, CallbackInfo ci) {
        // Ceiling division: 23 recipes make 4 rows, so maxScrollRow is 1; 21 or fewer give 0 and
        // disable scrolling.
        int totalRows = (shown.size() + woldsVaults$COLS - 1) / woldsVaults$COLS;
        this.woldsVaults$maxScrollRow = Math.max(0, totalRows - woldsVaults$VISIBLE_ROWS);
        // The shown list can shrink between frames, so a kept scroll row is pulled back into
        // range.
        if (this.woldsVaults$scrollRow > this.woldsVaults$maxScrollRow) {
            this.woldsVaults$scrollRow = this.woldsVaults$maxScrollRow;
        }

        if (this.woldsVaults$scrollRow < 0) {
            this.woldsVaults$scrollRow = 0;
        }

        if (this.woldsVaults$maxScrollRow > 0) {
            // Covers the grid area and is registered only when scrolling is possible; the callback
            // clamps scrollRow + d.
            this.input.hit(this.canvas, "craft:grid_scroll", 8.0F, 66.0F, 160.0F, 70.0F).scrollsList((d) -> {
                this.woldsVaults$scrollRow = Math.max(0, Math.min(this.woldsVaults$maxScrollRow, this.woldsVaults$scrollRow + d));
            });
        }

    }

    // Only the rows in the current scroll window are drawn
    @ModifyExpressionValue(
            method = {"drawGrid"},
            at = {@At(
                    value = "INVOKE",
                    target = "Ljava/util/List;size()I"
            )}
    )
    private int woldsVaults$limitVisibleCount(int originalSize) {
        // Replaces every List.size() result in drawGrid. With 23 recipes at scrollRow 1: start 7,
        // remaining 16, returns min(16, 21) = 16, which fills rows of 7, 7 and 2.
        int start = this.woldsVaults$scrollRow * woldsVaults$COLS;
        if (start >= originalSize) {
            return 0;
        } else {
            int remaining = originalSize - start;
            return Math.min(remaining, woldsVaults$COLS * woldsVaults$VISIBLE_ROWS);
        }
    }

    @ModifyArg(
            method = {"drawGrid"},
            at = @At(
                    value = "INVOKE",
                    target = "Ljava/util/List;get(I)Ljava/lang/Object;"
            )
    )
    private int woldsVaults$offsetIndex(int index) {
        // Maps a window position back to the full list: index 3 at scrollRow 1 reads recipe 10.
        // This pairs with the size limit, so indices never pass the list end.
        return index + this.woldsVaults$scrollRow * woldsVaults$COLS;
    }

    @ModifyArg(
            method = {"drawGrid"},
            at = @At(
                    value = "INVOKE",
                    target = "Liskallia/vault/client/gui/screen/options/ui/OptionsCanvas;sprite(Liskallia/vault/client/atlas/TextureAtlasRegion;FF)V"
            ),
            index = 2
    )
    private float woldsVaults$offsetSpriteY(float y, @Local(name = {"row"}) int row) {
        // Rows are 22 apart from y 69; the sprite sits one pixel above the item cell.
        return 69.0F + row * 22.0F - 1.0F;
    }

    @ModifyArg(
            method = {"drawGrid"},
            at = @At(
                    value = "INVOKE",
                    target = "Liskallia/vault/client/gui/screen/options/ui/OptionsCanvas;fill(FFFFI)V",
                    ordinal = 0
            ),
            index = 1
    )
    private float woldsVaults$offsetSelectedBorderY(float y, @Local(name = {"row"}) int row) {
        // Only the first fill call, whose y matches the sprite's offset.
        return 69.0F + row * 22.0F - 1.0F;
    }

    @ModifyArg(
            method = {"drawGrid"},
            at = @At(
                    value = "INVOKE",
                    target = "Liskallia/vault/client/gui/screen/options/ui/OptionsCanvas;fill(FFFFI)V",
                    ordinal = 1
            ),
            index = 1
    )
    private float woldsVaults$offsetSelectedFillY(float y, @Local(name = {"row"}) int row) {
        // The second fill call sits flush with the item cell.
        return 69.0F + row * 22.0F;
    }

    @ModifyArg(
            method = {"drawGrid"},
            at = @At(
                    value = "INVOKE",
                    target = "Liskallia/vault/client/gui/screen/options/ui/OptionsCanvas;item(Lnet/minecraft/world/item/ItemStack;FFFLiskallia/vault/client/gui/screen/options/ui/IconLook;)V"
            ),
            index = 2
    )
    private float woldsVaults$offsetItemY(float y, @Local(name = {"row"}) int row) {
        return 69.0F + row * 22.0F;
    }

    @ModifyArg(
            method = {"drawGrid"},
            at = @At(
                    value = "INVOKE",
                    target = "Liskallia/vault/client/gui/screen/options/ui/OptionsCanvas;fill(FFFFI)V",
                    ordinal = 2
            ),
            index = 1
    )
    private float woldsVaults$offsetHoverFillY(float y, @Local(name = {"row"}) int row) {
        // The third fill call, the hover highlight, sits flush with the item cell.
        return 69.0F + row * 22.0F;
    }

    @ModifyArg(
            method = {"drawGrid"},
            at = @At(
                    value = "INVOKE",
                    target = "Liskallia/vault/client/gui/screen/options/ui/OptionsInput;hit(Liskallia/vault/client/gui/screen/options/ui/OptionsCanvas;Ljava/lang/String;FFFF)Liskallia/vault/client/gui/screen/options/ui/OptionsInput$Hit;"
            ),
            index = 3
    )
    private float woldsVaults$offsetHitY(float y, @Local(name = {"row"}) int row) {
        // Argument 3 is the hit region's y, so clickable cells move with the drawn ones.
        return 69.0F + row * 22.0F;
    }

    @Inject(
            method = {"drawGrid"},
            at = {@At("TAIL")}
    )
    private void woldsVaults$drawScrollHint(List<VaultForgeRecipe> shown, long frame, CallbackInfo ci) {
        if (this.woldsVaults$maxScrollRow > 0) {
            // Counts scroll positions, not three-row pages.
            int totalPages = this.woldsVaults$maxScrollRow + 1;
            float trackX = 164.0F;
            float trackY = 68.0F;
            float trackH = 66.0F;
            this.canvas.fill(trackX, trackY, 2.0F, trackH, 1140850688);
            // maxScrollRow 1 gives 2 positions, thumbH = max(10, 33) = 33 and travel 33, so at row
            // 1 thumbY = 101.
            float thumbH = Math.max(10.0F, trackH / totalPages);
            float thumbTravel = trackH - thumbH;
            float thumbY = trackY + thumbTravel * this.woldsVaults$scrollRow / this.woldsVaults$maxScrollRow;
            this.canvas.fill(trackX, thumbY, 2.0F, thumbH, -855638017);
        }

    }
}
