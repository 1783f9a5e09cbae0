/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.client.gui.screen.block.recycler;

import iskallia.vault.client.gui.screen.options.ui.OptionsCanvas;
import iskallia.vault.client.gui.screen.options.ui.OptionsInput;

public class ScrapFilterPanel {
    private final OptionsCanvas canvas;
    private final OptionsInput input;

    ScrapFilterPanel(OptionsCanvas canvas, OptionsInput input) {
        this.canvas = canvas;
        this.input = input;
    }
}
