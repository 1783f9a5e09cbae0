/*
 * A recipe of the augment station: the vault forge recipe that its recipe type builds from a config
 * entry's id and output.
 */
package xyz.valvaria.woldsvaults.config.recipes.augment;

import iskallia.vault.gear.crafting.recipe.VaultForgeRecipe;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class AugmentForgeRecipe extends VaultForgeRecipe {
    public AugmentForgeRecipe(ResourceLocation id, ItemStack output) {
        super(id, output);
    }
}
