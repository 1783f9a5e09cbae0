/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.client.gui.framework.spatial;

public class MutableSpatial {
    private int x;
    private int y;
    private int width;
    private int height;

    public MutableSpatial(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int width() {
        return this.width;
    }

    public int height() {
        return this.height;
    }

    public MutableSpatial translateXY(MutableSpatial other) {
        this.x += other.x;
        this.y += other.y;
        return this;
    }

    public MutableSpatial positionXY(MutableSpatial other) {
        this.x = other.x;
        this.y = other.y;
        return this;
    }

    public MutableSpatial size(MutableSpatial other) {
        this.width = other.width;
        this.height = other.height;
        return this;
    }
}
