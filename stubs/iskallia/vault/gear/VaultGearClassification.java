/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.gear;

import java.util.function.Function;

public enum VaultGearClassification {
    ;

    public final Function<VaultGearRarity, Integer> modifierCount;

    VaultGearClassification(Function<VaultGearRarity, Integer> modifierCount) {
        this.modifierCount = modifierCount;
    }
}
