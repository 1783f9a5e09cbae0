/*
 * The recipe config of one of the mod's forge recipe types, read from the config file of its name.
 */
package xyz.valvaria.woldsvaults.config.recipes;

import java.util.function.Supplier;

import iskallia.vault.config.recipe.ForgeRecipeType;
import iskallia.vault.config.recipe.ForgeRecipesConfig;
import iskallia.vault.gear.crafting.recipe.VaultForgeRecipe;

public class WoldForgeRecipesConfig<R extends VaultForgeRecipe> extends ForgeRecipesConfig<R> {
    private final String name;
    private final Supplier<ForgeRecipeType> recipeType;

    public WoldForgeRecipesConfig(String name, Supplier<ForgeRecipeType> recipeType) {
        this.name = name;
        this.recipeType = recipeType;
    }

    @Override
    public String getName() {
        return "woldsvaults/" + name;
    }

    @Override
    public ForgeRecipeType getRecipeType() {
        return recipeType.get();
    }
}
