/*
 * A recipe of the vault mod's anvil that modifies a vault crystal with an ingredient item: a
 * crystal and the ingredient give a copy of the crystal that carries the ingredient's data under
 * the ingredient's id. Subclasses name the ingredient.
 */
package xyz.valvaria.woldsvaults.recipes.crystal.lib;

import iskallia.vault.init.ModItems;
import iskallia.vault.recipe.anvil.AnvilExecutor;
import iskallia.vault.recipe.anvil.AnvilRecipe;

import java.util.List;
import java.util.Optional;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractCrystalModificationRecipe<T extends Item> extends AnvilRecipe {
    protected abstract T getCraftingIngredient();

    @Override
    public Optional<AnvilExecutor.Application> apply(ItemStack target, ItemStack modifierItem) {
        if (!target.m_150930_(ModItems.VAULT_CRYSTAL) || !modifierItem.m_150930_(getCraftingIngredient())) {
            return Optional.empty();
        }
        ItemStack crystal = target.m_41777_();
        crystal.m_41784_().m_128365_(getCraftingIngredient().getRegistryName().toString(), modifierItem.m_41777_().m_41784_());
        return Optional.of(new AnvilExecutor.Application(crystal, List.of()));
    }
}
