/*
 * Default implementation always reports the boss as loaded; implementers may override it.
 */
package xyz.valvaria.woldsvaults.api.util.ducks;

public interface DuckRuneBossFightFreeze {
    default boolean isBossUnloaded() {
        return false;
    }
}
