/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.client.gui.screen.block.artisan;

import iskallia.vault.gear.modification.ArtisanActions;
import iskallia.vault.gear.modification.GearModification;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public record ArtisanActionState(String id, GearModification modification, ItemStack material, ArtisanActions.Action action,
                                 long focusHave, long stash, boolean usable, Component error, boolean blocked, int potentialUse,
                                 boolean refillsPotential, int costPlating, int costBronze, boolean enoughPotential,
                                 boolean enoughPlating, boolean enoughBronze, Component description) {
}
