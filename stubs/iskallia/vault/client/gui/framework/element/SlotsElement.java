/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.client.gui.framework.element;

import iskallia.vault.client.gui.framework.screen.AbstractElementContainerScreen;
import iskallia.vault.client.gui.framework.spatial.Spatials;

public class SlotsElement extends AbstractSpatialElement {
    public SlotsElement(AbstractElementContainerScreen<?> screen) {
        super(Spatials.positionXY(0, 0));
    }
}
