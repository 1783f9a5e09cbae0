/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.gear.modification;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class GearModification extends ForgeRegistryEntry<GearModification> {
    public abstract ItemStack getDisplayStack();

    public abstract Component getDescription(ItemStack material);
}
