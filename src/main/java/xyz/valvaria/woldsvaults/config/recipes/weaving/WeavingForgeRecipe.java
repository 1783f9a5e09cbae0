/*
 * A recipe of the weaving station: the vault forge recipe that its recipe type builds from a config
 * entry's id and output.
 */
package xyz.valvaria.woldsvaults.config.recipes.weaving;

import iskallia.vault.gear.crafting.recipe.VaultForgeRecipe;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class WeavingForgeRecipe extends VaultForgeRecipe {
    public WeavingForgeRecipe(ResourceLocation id, ItemStack output) {
        super(id, output);
    }
}
