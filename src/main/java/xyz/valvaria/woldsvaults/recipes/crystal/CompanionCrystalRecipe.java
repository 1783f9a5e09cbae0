/*
 * Supplies the companion item as the ingredient for a crystal modification recipe built on the
 * shared abstract base, and adds nothing during JEI registration.
 */
package xyz.valvaria.woldsvaults.recipes.crystal;

import iskallia.vault.init.ModItems;
import iskallia.vault.item.CompanionItem;

import mezz.jei.api.registration.IRecipeRegistration;

import xyz.valvaria.woldsvaults.recipes.crystal.lib.AbstractCrystalModificationRecipe;

public class CompanionCrystalRecipe extends AbstractCrystalModificationRecipe<CompanionItem> {
    @Override
    protected CompanionItem getCraftingIngredient() {
        return ModItems.COMPANION;
    }

    public void onRegisterJEI(IRecipeRegistration registry) {

    }
}
