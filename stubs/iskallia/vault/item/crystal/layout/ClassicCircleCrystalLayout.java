/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.item.crystal.layout;

public class ClassicCircleCrystalLayout extends CrystalLayout {
    protected int radius;

    public ClassicCircleCrystalLayout(int radius) {
        this.radius = radius;
    }
}
