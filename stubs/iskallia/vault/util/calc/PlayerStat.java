/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.util.calc;

public enum PlayerStat {
}
