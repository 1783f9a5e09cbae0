/*
 * Adds four forge recipe types through the shared factory, each pairing a type name with a recipe
 * constructor and a supplier of its config from ModConfigs. The suppliers are lambdas, so the
 * ModConfigs fields are read only when a supplier is called, not when this class loads.
 */
package xyz.valvaria.woldsvaults.init;

import iskallia.vault.config.recipe.ForgeRecipeType;

import xyz.valvaria.vhapi.api.extensions.general.ForgeRecipeTypeFactory;
import xyz.valvaria.woldsvaults.config.recipes.augment.AugmentForgeRecipe;
import xyz.valvaria.woldsvaults.config.recipes.forge.MythicForgeRecipe;
import xyz.valvaria.woldsvaults.config.recipes.mod_box.ModBoxForgeRecipe;
import xyz.valvaria.woldsvaults.config.recipes.weaving.WeavingForgeRecipe;

public class ModForgeRecipeTypes {
    public static final ForgeRecipeType AUGMENT = ForgeRecipeTypeFactory.INSTANCE.create("AUGMENT", AugmentForgeRecipe::new, () -> ModConfigs.AUGMENT_RECIPES);
    public static final ForgeRecipeType MOD_BOX = ForgeRecipeTypeFactory.INSTANCE.create("MOD_BOX", ModBoxForgeRecipe::new, () -> ModConfigs.MOD_BOX_RECIPES_CONFIG);
    public static final ForgeRecipeType WEAVING =  ForgeRecipeTypeFactory.INSTANCE.create("WEAVING", WeavingForgeRecipe::new, () -> ModConfigs.WEAVING_RECIPES_CONFIG);
    /**
     * The type name passed here is MYTHIC, which differs from the field name MYTHIC_FORGE.
     */
    public static final ForgeRecipeType MYTHIC_FORGE = ForgeRecipeTypeFactory.INSTANCE.create("MYTHIC", MythicForgeRecipe::new, () -> ModConfigs.MYTHIC_RECIPES_CONFIG);

    /**
     * Left empty on purpose: calling it forces this class to load, which runs the static
     * initializers above and so creates the types.
     */
    public static void init() {}
}
