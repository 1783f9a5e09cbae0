/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.init;

import iskallia.vault.gear.attribute.VaultGearAttribute;

public final class ModGearAttributes {
    public static VaultGearAttribute<Float> ABILITY_POWER;
    public static VaultGearAttribute<Float> ABILITY_POWER_PERCENT;
    public static VaultGearAttribute<Float> THORNS_DAMAGE_FLAT;
    public static VaultGearAttribute<Float> HEALTH;
    public static VaultGearAttribute<Float> ITEM_QUANTITY;
    public static VaultGearAttribute<Float> ITEM_RARITY;
    public static VaultGearAttribute<Float> COPIOUSLY;
    public static VaultGearAttribute<Float> MANA_ADDITIVE_PERCENTILE;
    public static VaultGearAttribute<Float> MANA_ADDITIVE;
}
