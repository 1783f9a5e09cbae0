/*
 * What the salvager screen calls on the vault mod's scrap filter panel, which a mixin makes
 * implement this: set the panel up once with its canvas and input, then draw it every frame.
 */
package xyz.valvaria.woldsvaults.api.lib;

import iskallia.vault.client.gui.screen.options.ui.OptionsCanvas;
import iskallia.vault.client.gui.screen.options.ui.OptionsInput;

public interface ScrapFilterPanelBridge {
    void woldsvaults$init(OptionsCanvas canvas, OptionsInput input);

    void woldsvaults$draw(float x, float y, long now);
}
