/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.client.gui.framework.element;

import iskallia.vault.client.atlas.TextureAtlasRegion;
import iskallia.vault.client.gui.framework.spatial.MutableSpatial;
import java.util.function.Supplier;

public class ProgressElement extends AbstractSpatialElement {
    public ProgressElement(MutableSpatial position, TextureAtlasRegion texture, Supplier<Float> progress) {
        super(position);
    }
}
