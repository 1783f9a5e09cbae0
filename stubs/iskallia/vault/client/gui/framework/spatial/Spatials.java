/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.client.gui.framework.spatial;

public final class Spatials {
    public static MutableSpatial size(int width, int height) {
        return new MutableSpatial(0, 0, width, height);
    }

    public static MutableSpatial positionXY(int x, int y) {
        return new MutableSpatial(x, y, 0, 0);
    }

    public static MutableSpatial copy(MutableSpatial spatial) {
        return new MutableSpatial(0, 0, 0, 0).positionXY(spatial).size(spatial);
    }
}
