/*
 * A recipe of the mythic forge station: the vault forge recipe that its recipe type builds from a config
 * entry's id and output.
 */
package xyz.valvaria.woldsvaults.config.recipes.forge;

import iskallia.vault.gear.crafting.recipe.VaultForgeRecipe;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class MythicForgeRecipe extends VaultForgeRecipe {
    public MythicForgeRecipe(ResourceLocation id, ItemStack output) {
        super(id, output);
    }
}
