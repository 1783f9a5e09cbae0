/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.config.recipe;

import iskallia.vault.gear.crafting.recipe.VaultForgeRecipe;
import java.util.function.BiFunction;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public enum ForgeRecipeType {
    ;

    public final BiFunction<ResourceLocation, ItemStack, ? extends VaultForgeRecipe> recipe;
    public final Supplier<?> config;

    ForgeRecipeType(BiFunction<ResourceLocation, ItemStack, ? extends VaultForgeRecipe> recipe, Supplier<?> config) {
        this.recipe = recipe;
        this.config = config;
    }
}
