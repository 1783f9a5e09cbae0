/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.item.crystal.layout;

public class ClassicPolygonCrystalLayout extends CrystalLayout {
    protected int[] vertices;

    public ClassicPolygonCrystalLayout(int[] vertices) {
        this.vertices = vertices;
    }
}
