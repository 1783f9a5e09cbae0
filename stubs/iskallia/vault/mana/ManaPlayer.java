/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.mana;

public interface ManaPlayer {
    float getMana();

    float getManaMax();

    float decreaseMana(ManaAction action, float amount);
}
