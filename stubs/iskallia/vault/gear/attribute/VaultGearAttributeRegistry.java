/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.gear.attribute;

import iskallia.vault.VaultMod;
import iskallia.vault.init.ModGearAttributes;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;

public final class VaultGearAttributeRegistry {
    private static final IForgeRegistry<VaultGearAttribute<?>> REGISTRY = new ForgeRegistry<>(VaultMod.id("gear_attributes"), VaultGearAttribute.class);

    static {
        // The vault mod's own attributes; add-ons add theirs in the registry event.
        List.of(ModGearAttributes.ABILITY_POWER, ModGearAttributes.ABILITY_POWER_PERCENT, ModGearAttributes.THORNS_DAMAGE_FLAT,
                ModGearAttributes.HEALTH, ModGearAttributes.ITEM_QUANTITY, ModGearAttributes.ITEM_RARITY, ModGearAttributes.COPIOUSLY,
                ModGearAttributes.MANA_ADDITIVE_PERCENTILE, ModGearAttributes.MANA_ADDITIVE).forEach(REGISTRY::register);
    }

    public static IForgeRegistry<VaultGearAttribute<?>> getRegistry() {
        return REGISTRY;
    }

    public static VaultGearAttribute<?> getAttribute(ResourceLocation id) {
        return REGISTRY.getValue(id);
    }
}
