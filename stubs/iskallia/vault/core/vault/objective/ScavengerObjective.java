/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.core.vault.objective;

public abstract class ScavengerObjective extends Objective {
}
