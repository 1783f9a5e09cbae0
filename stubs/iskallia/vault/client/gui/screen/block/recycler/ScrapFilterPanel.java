/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.client.gui.screen.block.recycler;

import iskallia.vault.client.gui.framework.ScreenTextures;
import iskallia.vault.client.gui.screen.options.ui.OptionsCanvas;
import iskallia.vault.client.gui.screen.options.ui.OptionsInput;
import iskallia.vault.client.gui.screen.options.ui.OptionsWidgets;
import java.util.List;
import net.minecraft.network.chat.TextComponent;

public class ScrapFilterPanel {
    private final OptionsCanvas canvas;
    private final OptionsInput input;
    private OptionsWidgets widgets;
    private boolean scrapGear;

    ScrapFilterPanel(OptionsCanvas canvas, OptionsInput input) {
        this.canvas = canvas;
        this.input = input;
    }

    private void init() {
        this.widgets = new OptionsWidgets(this.canvas, this.input);
    }

    private void draw(float x, float y, long now) {
        this.canvas.nineSlice(ScreenTextures.DEFAULT_WINDOW_BACKGROUND, x, y, 172.0F, 136.0F);
        this.canvas.text("Scrap gear", x + 8.0F, y + 8.0F, 4210752, false);
        this.widgets.toggle("scrap:gear", this.scrapGear, x + 146.0F, y + 8.0F)
                .tooltip(() -> List.of(new TextComponent("Salvage vault gear into scrap")))
                .onClick(() -> this.scrapGear = !this.scrapGear)
                .draw();
    }
}
