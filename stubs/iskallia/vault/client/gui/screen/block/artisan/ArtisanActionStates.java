/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.client.gui.screen.block.artisan;

import iskallia.vault.container.VaultArtisanStationContainer;
import iskallia.vault.gear.modification.GearModification;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.item.ItemStack;

public class ArtisanActionStates implements ArtisanFocusButtons.Host {
    private final VaultArtisanStationContainer menu;
    private final Map<GearModification, ArtisanActionState> focusStates = new HashMap<>();
    private ItemStack gear = ItemStack.f_41583_;

    public ArtisanActionStates(VaultArtisanStationContainer menu) {
        this.menu = menu;
    }

    public void refresh(ItemStack shownGear, long now) {
        this.gear = shownGear;
        this.focusStates.clear();
    }

    public ArtisanActionState focus(GearModification modification) {
        return this.focusStates.get(modification);
    }

    @Override
    public ArtisanActionState stateOf(GearModification modification) {
        return this.focus(modification);
    }
}
