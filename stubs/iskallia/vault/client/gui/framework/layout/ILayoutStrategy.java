/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.client.gui.framework.layout;

import iskallia.vault.client.gui.framework.screen.AbstractElementContainerScreen;
import iskallia.vault.client.gui.framework.spatial.MutableSpatial;

@FunctionalInterface
public interface ILayoutStrategy {
    void onLayout(AbstractElementContainerScreen<?> screen, MutableSpatial gui, MutableSpatial parent, MutableSpatial world);
}
