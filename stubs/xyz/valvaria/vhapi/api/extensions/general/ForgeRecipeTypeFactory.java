/* Stand-in for the vhapi API mod: only what the mod uses; not shipped with the mod. */
package xyz.valvaria.vhapi.api.extensions.general;

import iskallia.vault.config.recipe.ForgeRecipeType;
import iskallia.vault.gear.crafting.recipe.VaultForgeRecipe;
import java.util.function.BiFunction;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import xyz.valvaria.vhapi.api.extensions.EnumExtender;

public class ForgeRecipeTypeFactory {
    public static final ForgeRecipeTypeFactory INSTANCE = new ForgeRecipeTypeFactory();

    public ForgeRecipeType create(String name, BiFunction<ResourceLocation, ItemStack, ? extends VaultForgeRecipe> recipe,
                                  Supplier<?> config) {
        return EnumExtender.extend(ForgeRecipeType.class, name, recipe, config);
    }
}
