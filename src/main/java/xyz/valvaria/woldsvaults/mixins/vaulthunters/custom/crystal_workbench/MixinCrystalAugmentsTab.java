/*
 * Adds a scrollable overflow row of theme series buttons to the crystal augments tab once the base
 * draw has finished. Each draw splits the craftable series into regular and seasonal lists.
 * Regular series past index 10 and seasonal series past index 3 become overflow, and up to 7 of
 * them are drawn on one row at y 109, starting from the current scroll row. Scroll state lives in
 * two instance fields that persist across frames: the scroll hit callback changes scrollRow, and
 * the next draw reads the new value. A scrollbar track and thumb appear only when the overflow
 * needs more than one row.
 */
package xyz.valvaria.woldsvaults.mixins.vaulthunters.custom.crystal_workbench;

import iskallia.vault.client.gui.screen.options.ui.OptionsCanvas;
import iskallia.vault.client.gui.screen.options.ui.OptionsInput;
import iskallia.vault.container.crystal.CrystalWorkbenchAugments;
import iskallia.vault.world.theme.ThemeSeries;

import java.util.ArrayList;
import java.util.List;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(
        targets = {"iskallia.vault.client.gui.screen.block.crystal.CrystalAugmentsTab"},
        remap = false
)
public abstract class MixinCrystalAugmentsTab {
    @Unique
    private static final int woldsVaults$REGULAR_SPOTS = 10;
    @Unique
    private static final int woldsVaults$SEASONAL_SPOTS = 3;
    @Unique
    private static final int woldsVaults$COLS = 7;
    @Unique
    private static final float woldsVaults$ROW_Y = 109.0F;
    // Overflow row currently shown; kept between frames and clamped into 0..maxScrollRow on every
    // draw.
    @Unique
    private int woldsVaults$scrollRow = 0;
    // Highest valid scroll row; it is 0 when the overflow is empty or fits in one row.
    @Unique
    private int woldsVaults$maxScrollRow = 0;
    @Shadow
    @Final
    private OptionsCanvas canvas;
    @Shadow
    @Final
    private OptionsInput input;

    // Renders one series button at x, rowY; the target class supplies the real body.
    @Shadow
    private void drawButton(ThemeSeries series, float x, float rowY, long frame) {
    }

    @Inject(
            method = {"draw"},
            at = {@At("TAIL")}
    )
    private void woldsVaults$drawNewAugments(long frame, CallbackInfo ci) {
        List<ThemeSeries> regular = new ArrayList<>();
        List<ThemeSeries> seasonal = new ArrayList<>();
        for (ThemeSeries series : CrystalWorkbenchAugments.craftableSeries()) {
            (series.seasonal() ? seasonal : regular).add(series);
        }

        // Series beyond the base tab's fixed spots go into a scrollable overflow row
        List<ThemeSeries> overflow = new ArrayList<>();

        // With 13 regular series, indices 10 to 12 go to overflow, and with 10 or fewer none do.
        // Regular overflow always precedes seasonal overflow in the list.
        for (int i = woldsVaults$REGULAR_SPOTS; i < regular.size(); ++i) {
            overflow.add(regular.get(i));
        }

        for (int i = woldsVaults$SEASONAL_SPOTS; i < seasonal.size(); ++i) {
            overflow.add(seasonal.get(i));
        }

        // Resetting here stops a stale scroll position from carrying over when overflow appears
        // again.
        if (overflow.isEmpty()) {
            this.woldsVaults$scrollRow = 0;
            this.woldsVaults$maxScrollRow = 0;
        } else {
            // Ceiling division: 15 overflow series gives (15+6)/7 = 3 rows, so maxScrollRow is 2.
            int totalRows = (overflow.size() + woldsVaults$COLS - 1) / woldsVaults$COLS;
            this.woldsVaults$maxScrollRow = Math.max(0, totalRows - 1);
            // The series list can shrink between frames, so the kept row is clamped before use.
            this.woldsVaults$scrollRow = Math.max(0, Math.min(this.woldsVaults$maxScrollRow, this.woldsVaults$scrollRow));
            if (this.woldsVaults$maxScrollRow > 0) {
                // The scroll region is registered on every draw, but only when there is more than
                // one row; the callback clamps scrollRow + d into range.
                this.input.hit(this.canvas, "augments:overflow_scroll", 8.0F, 108.0F, 160.0F, 32.0F).scrollsList((d) -> {
                    this.woldsVaults$scrollRow = Math.max(0, Math.min(this.woldsVaults$maxScrollRow, this.woldsVaults$scrollRow + d));
                });
            }

            // With 15 overflow series and scrollRow 2: startIdx 14 and endIdx 15, so one button is
            // drawn at x 11.
            int startIdx = this.woldsVaults$scrollRow * woldsVaults$COLS;
            int endIdx = Math.min(overflow.size(), startIdx + woldsVaults$COLS);

            for(int idx = startIdx; idx < endIdx; ++idx) {
                int col = idx - startIdx;
                // Columns are 22 apart from x 11, so the seventh sits at x 143.
                float x = 11.0F + col * 22.0F;
                this.drawButton(overflow.get(idx), x, woldsVaults$ROW_Y, frame);
            }

            if (this.woldsVaults$maxScrollRow > 0) {
                int rows = this.woldsVaults$maxScrollRow + 1;
                float trackX = 165.0F;
                float trackY = woldsVaults$ROW_Y;
                float trackH = 28.0F;
                this.canvas.fill(trackX, trackY, 2.0F, trackH, 1140850688);
                // For 3 rows: thumbH = max(8, 28/3 ≈ 9.33), travel ≈ 18.67, and at row 1 thumbY ≈
                // 109 + 9.33.
                float thumbH = Math.max(8.0F, trackH / rows);
                float thumbTravel = trackH - thumbH;
                float thumbY = trackY + thumbTravel * this.woldsVaults$scrollRow / this.woldsVaults$maxScrollRow;
                this.canvas.fill(trackX, thumbY, 2.0F, thumbH, -855638017);
            }
        }
    }
}
