/*
 * Targets SigilAnvilRecipe but adds no fields, methods or injections.
 */
package xyz.valvaria.woldsvaults.mixins.vaulthunters.recipes;

import iskallia.vault.recipe.anvil.SigilAnvilRecipe;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(value = SigilAnvilRecipe.class, remap = false)
public class MixinSigilAnvilRecipe {

}
