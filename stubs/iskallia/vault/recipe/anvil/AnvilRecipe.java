/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.recipe.anvil;

import java.util.Optional;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.world.item.ItemStack;

public abstract class AnvilRecipe {
    public abstract Optional<AnvilExecutor.Application> apply(ItemStack target, ItemStack modifierItem);

    public abstract void onRegisterJEI(IRecipeRegistration registry);
}
