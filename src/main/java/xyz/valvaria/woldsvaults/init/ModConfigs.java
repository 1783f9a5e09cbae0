/*
 * The mod's own configs, read when common setup runs.
 */
package xyz.valvaria.woldsvaults.init;

import xyz.valvaria.woldsvaults.config.HauntedBraziersConfig;
import xyz.valvaria.woldsvaults.config.recipes.WoldForgeRecipesConfig;
import xyz.valvaria.woldsvaults.config.recipes.augment.AugmentForgeRecipe;
import xyz.valvaria.woldsvaults.config.recipes.forge.MythicForgeRecipe;
import xyz.valvaria.woldsvaults.config.recipes.mod_box.ModBoxForgeRecipe;
import xyz.valvaria.woldsvaults.config.recipes.weaving.WeavingForgeRecipe;

/**
 * Every field is null until register runs, and each call to register replaces all five with newly
 * read configs.
 */
public class ModConfigs {
    public static WoldForgeRecipesConfig<AugmentForgeRecipe> AUGMENT_RECIPES;
    public static WoldForgeRecipesConfig<ModBoxForgeRecipe> MOD_BOX_RECIPES_CONFIG;
    public static WoldForgeRecipesConfig<WeavingForgeRecipe> WEAVING_RECIPES_CONFIG;
    public static WoldForgeRecipesConfig<MythicForgeRecipe> MYTHIC_RECIPES_CONFIG;
    public static HauntedBraziersConfig HAUNTED_BRAZIERS;

    public static void register() {
        // The recipe type is passed as a supplier, so ModForgeRecipeTypes.AUGMENT is read only
        // when getRecipeType is called. The name "augment_recipes" becomes
        // "woldsvaults/augment_recipes" through getName.
        AUGMENT_RECIPES = new WoldForgeRecipesConfig<AugmentForgeRecipe>("augment_recipes", () -> ModForgeRecipeTypes.AUGMENT).readConfig();
        MOD_BOX_RECIPES_CONFIG = new WoldForgeRecipesConfig<ModBoxForgeRecipe>("mod_box_recipes", () -> ModForgeRecipeTypes.MOD_BOX).readConfig();
        WEAVING_RECIPES_CONFIG = new WoldForgeRecipesConfig<WeavingForgeRecipe>("weaving_recipes", () -> ModForgeRecipeTypes.WEAVING).readConfig();
        // The file name mythic_forge_recipes does not follow the field's name, so look up this
        // recipe set by the string given here.
        MYTHIC_RECIPES_CONFIG = new WoldForgeRecipesConfig<MythicForgeRecipe>("mythic_forge_recipes", () -> ModForgeRecipeTypes.MYTHIC_FORGE).readConfig();
        // Its getName gives "woldsvaults/haunted_braziers"; reset supplies the values where the
        // file gives none.
        HAUNTED_BRAZIERS = new HauntedBraziersConfig().readConfig();
    }
}
