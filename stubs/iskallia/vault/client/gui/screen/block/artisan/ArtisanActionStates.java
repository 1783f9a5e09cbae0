/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.client.gui.screen.block.artisan;

import iskallia.vault.container.VaultArtisanStationContainer;
import iskallia.vault.gear.modification.ArtisanActions;
import iskallia.vault.gear.modification.GearModification;
import iskallia.vault.gear.modification.GearModificationAction;
import iskallia.vault.stash.StationStash;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ArtisanActionStates implements ArtisanFocusButtons.Host {
    private final VaultArtisanStationContainer menu;
    private final Player player;
    private final Map<GearModification, ArtisanActionState> focusStates = new HashMap<>();
    private ItemStack gear = ItemStack.f_41583_;

    public ArtisanActionStates(VaultArtisanStationContainer menu, Player player) {
        this.menu = menu;
        this.player = player;
    }

    public void refresh(ItemStack shownGear, long now) {
        this.gear = shownGear;
        this.focusStates.clear();
        GearModificationAction.Stock stock = this.menu.stockView();
        for (ArtisanActions.Action action : ArtisanActions.buttons()) {
            this.focusStates.put(action.modification(), this.build(action, stock));
        }
        ArtisanActions.Action faceted = ArtisanActions.faceted();
        if (faceted != null) {
            this.focusStates.put(faceted.modification(), this.build(faceted, stock));
        }
    }

    public ArtisanActionState focus(GearModification modification) {
        return this.focusStates.get(modification);
    }

    @Override
    public ArtisanActionState stateOf(GearModification modification) {
        return this.focus(modification);
    }

    private ArtisanActionState build(ArtisanActions.Action action, GearModificationAction.Stock stock) {
        GearModification modification = action.modification();
        ItemStack material = action.material();
        GearModificationAction.Check check = GearModificationAction.check(this.player, this.gear, material, stock);
        long stash = material.m_41619_() ? 0L : StationStash.available(this.player, material);
        String id = modification.getRegistryName() != null ? modification.getRegistryName().toString() : modification.toString();
        return new ArtisanActionState(id, modification, material, action, check.focusHave(), stash, check.usable(), check.error(),
                check.blockedByOperation() || this.gear.m_41619_(), check.potentialUse(), check.refillsPotential(),
                check.cost().costPlating(), check.cost().costBronze(), check.enoughPotential(), check.enoughPlating(),
                check.enoughBronze(), modification.getDescription(material));
    }
}
