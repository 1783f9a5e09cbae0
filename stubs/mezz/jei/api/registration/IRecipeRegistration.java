/* Stand-in for JEI: only what the mod uses; not shipped with the mod. */
package mezz.jei.api.registration;

public interface IRecipeRegistration {
}
