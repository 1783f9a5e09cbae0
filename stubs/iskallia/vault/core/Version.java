/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.core;

public enum Version {
    v1_12
}
