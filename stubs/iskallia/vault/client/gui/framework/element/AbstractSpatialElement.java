/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.client.gui.framework.element;

import iskallia.vault.client.gui.framework.layout.ILayoutStrategy;
import iskallia.vault.client.gui.framework.screen.AbstractElementContainerScreen;
import iskallia.vault.client.gui.framework.spatial.MutableSpatial;
import iskallia.vault.client.gui.framework.spatial.Spatials;

public abstract class AbstractSpatialElement {
    private final MutableSpatial spatial;
    private MutableSpatial world;
    private ILayoutStrategy layout = (screen, gui, parent, world) -> {
    };

    protected AbstractSpatialElement(MutableSpatial spatial) {
        this.spatial = spatial;
        this.world = Spatials.copy(spatial);
    }

    public void layout(ILayoutStrategy layout) {
        this.layout = layout;
    }

    public void updateLayout(AbstractElementContainerScreen<?> screen, MutableSpatial gui) {
        this.world = Spatials.copy(this.spatial);
        this.layout.onLayout(screen, gui, gui, this.world);
    }
}
