/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.item.crystal.layout;

public class ClassicSpiralCrystalLayout extends CrystalLayout {
    protected int halfLength;

    public ClassicSpiralCrystalLayout(int halfLength) {
        this.halfLength = halfLength;
    }
}
