/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.init;

import iskallia.vault.VaultMod;
import iskallia.vault.gear.attribute.VaultGearAttribute;
import iskallia.vault.gear.attribute.type.VaultGearAttributeType;

public final class ModGearAttributes {
    public static final VaultGearAttribute<Float> ABILITY_POWER = attribute("ability_power");
    public static final VaultGearAttribute<Float> ABILITY_POWER_PERCENT = attribute("ability_power_percent");
    public static final VaultGearAttribute<Float> THORNS_DAMAGE_FLAT = attribute("thorns_damage_flat");
    public static final VaultGearAttribute<Float> HEALTH = attribute("health");
    public static final VaultGearAttribute<Float> ITEM_QUANTITY = attribute("item_quantity");
    public static final VaultGearAttribute<Float> ITEM_RARITY = attribute("item_rarity");
    public static final VaultGearAttribute<Float> COPIOUSLY = attribute("copiously");
    public static final VaultGearAttribute<Float> MANA_ADDITIVE_PERCENTILE = attribute("mana_additive_percentile");
    public static final VaultGearAttribute<Float> MANA_ADDITIVE = attribute("mana_additive");

    private static VaultGearAttribute<Float> attribute(String name) {
        return new VaultGearAttribute<>(VaultMod.id(name), VaultGearAttributeType.floatType(), null, null, null);
    }
}
