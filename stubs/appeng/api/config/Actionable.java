/* Stand-in for AE2: only what the mod uses; not shipped with the mod. */
package appeng.api.config;

public enum Actionable {
    MODULATE,
    SIMULATE
}
