/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.recipe.anvil;

public class SigilAnvilRecipe {
}
