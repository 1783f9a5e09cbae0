/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.client.data;

import iskallia.vault.config.recipe.ForgeRecipeType;
import iskallia.vault.gear.crafting.recipe.VaultForgeRecipe;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ClientForgeRecipesData {
    public static final Map<ForgeRecipeType, List<VaultForgeRecipe>> RECIPES = new HashMap<>();

    public static List<VaultForgeRecipe> getRecipes(Collection<? extends ForgeRecipeType> recipeTypes) {
        List<VaultForgeRecipe> recipes = new ArrayList<>();
        for (ForgeRecipeType type : recipeTypes) {
            recipes.addAll(RECIPES.getOrDefault(type, List.of()));
        }
        return recipes;
    }
}
