/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.client.gui.screen.block.crystal;

import iskallia.vault.client.gui.screen.options.ui.OptionsCanvas;
import iskallia.vault.client.gui.screen.options.ui.OptionsInput;
import iskallia.vault.container.crystal.CrystalWorkbenchAugments;
import iskallia.vault.world.theme.ThemeSeries;

public class CrystalAugmentsTab {
    private final OptionsCanvas canvas;
    private final OptionsInput input;

    public CrystalAugmentsTab(OptionsCanvas canvas, OptionsInput input) {
        this.canvas = canvas;
        this.input = input;
    }

    public void draw(long frame) {
        int regular = 0;
        int seasonal = 0;
        for (ThemeSeries series : CrystalWorkbenchAugments.craftableSeries()) {
            if (series.seasonal() && seasonal < 3) {
                this.drawButton(series, 11.0F + seasonal * 22.0F, 87.0F, frame);
                seasonal++;
            } else if (!series.seasonal() && regular < 10) {
                this.drawButton(series, 11.0F + regular % 5 * 22.0F, 43.0F + regular / 5 * 22.0F, frame);
                regular++;
            }
        }
    }

    private void drawButton(ThemeSeries series, float x, float rowY, long frame) {
        this.canvas.fill(x, rowY, 20.0F, 20.0F, 0xFF000000 | series.color());
        this.input.hit(this.canvas, "augments:" + series.id(), x, rowY, 20.0F, 20.0F);
    }
}
