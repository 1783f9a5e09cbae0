/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.container;

import iskallia.vault.gear.crafting.recipe.VaultForgeRecipe;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class VaultForgeContainer extends AbstractContainerMenu {
    public final Map<Tab, List<VaultForgeRecipe>> recipes = new EnumMap<>(Tab.class);
    public int level;

    public enum Tab {
        GEAR, TRINKETS
    }

    public VaultForgeContainer(int containerId) {
        super(null, containerId);
    }

    public int getLevel() {
        return level;
    }

    public List<VaultForgeRecipe> getRecipes(Tab tab) {
        return recipes.getOrDefault(tab, List.of());
    }

    @Override
    public boolean m_6875_(Player player) {
        return true;
    }
}
