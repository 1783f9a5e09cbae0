/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.container;

import iskallia.vault.gear.crafting.recipe.VaultForgeRecipe;
import java.util.List;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class VaultForgeContainer extends AbstractContainerMenu {
    public enum Tab {
        GEAR, TRINKETS
    }

    protected VaultForgeContainer(int containerId) {
        super(null, containerId);
    }

    public abstract int getLevel();

    public abstract List<VaultForgeRecipe> getRecipes(Tab tab);
}
