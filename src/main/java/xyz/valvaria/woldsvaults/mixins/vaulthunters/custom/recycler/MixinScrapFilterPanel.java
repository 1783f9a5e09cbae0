/*
 * Makes the vault mod's scrap filter panel a ScrapFilterPanelBridge, so the salvager screen can
 * host it: the bridge calls go to the panel's own set-up and draw. The panel already holds the
 * canvas and input it was built with, so init doesn't need them again.
 */
package xyz.valvaria.woldsvaults.mixins.vaulthunters.custom.recycler;

import iskallia.vault.client.gui.screen.block.recycler.ScrapFilterPanel;
import iskallia.vault.client.gui.screen.options.ui.OptionsCanvas;
import iskallia.vault.client.gui.screen.options.ui.OptionsInput;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

import xyz.valvaria.woldsvaults.api.lib.ScrapFilterPanelBridge;

@Mixin(value = ScrapFilterPanel.class, remap = false)
public abstract class MixinScrapFilterPanel implements ScrapFilterPanelBridge {
    @Shadow protected abstract void init();
    @Shadow protected abstract void draw(float x, float y, long now);

    @Override
    public void woldsvaults$init(OptionsCanvas canvas, OptionsInput input) {
        this.init();
    }

    @Override
    public void woldsvaults$draw(float x, float y, long now) {
        this.draw(x, y, now);
    }
}
