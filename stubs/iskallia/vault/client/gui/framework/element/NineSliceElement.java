/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.client.gui.framework.element;

import iskallia.vault.client.atlas.TextureAtlasRegion;
import iskallia.vault.client.gui.framework.spatial.MutableSpatial;

public class NineSliceElement extends AbstractSpatialElement {
    public NineSliceElement(MutableSpatial area, TextureAtlasRegion texture) {
        super(area);
    }
}
