/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.gear.modification;

import iskallia.vault.VaultMod;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;

public final class GearModificationRegistry {
    public static final IForgeRegistry<GearModification> REGISTRY = new ForgeRegistry<>(VaultMod.id("gear_modification"), GearModification.class);
}
