/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.client.gui.framework.render;

import iskallia.vault.client.gui.framework.screen.AbstractElementContainerScreen;

public final class ScreenTooltipRenderer {
    public static ScreenTooltipRenderer create(AbstractElementContainerScreen<?> screen) {
        return new ScreenTooltipRenderer();
    }
}
