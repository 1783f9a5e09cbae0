/*
 * A recipe of the mod box station: the vault forge recipe that its recipe type builds from a config
 * entry's id and output.
 */
package xyz.valvaria.woldsvaults.config.recipes.mod_box;

import iskallia.vault.gear.crafting.recipe.VaultForgeRecipe;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class ModBoxForgeRecipe extends VaultForgeRecipe {
    public ModBoxForgeRecipe(ResourceLocation id, ItemStack output) {
        super(id, output);
    }
}
