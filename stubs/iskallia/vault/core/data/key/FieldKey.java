/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.core.data.key;

public final class FieldKey<T> {
}
