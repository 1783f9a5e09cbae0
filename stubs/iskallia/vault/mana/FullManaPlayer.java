/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.mana;

public final class FullManaPlayer implements ManaPlayer {
    public static final FullManaPlayer INSTANCE = new FullManaPlayer();

    public float manaMax = Float.MAX_VALUE;

    private FullManaPlayer() {
    }

    @Override
    public float getMana() {
        return manaMax;
    }

    @Override
    public float getManaMax() {
        return manaMax;
    }

    @Override
    public float decreaseMana(ManaAction action, float amount) {
        return manaMax;
    }
}
