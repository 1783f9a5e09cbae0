/*
 * One chest tier's loot pool as a function of the vault level: configure appends the tier's
 * weighted entries for that level to the pool.
 */
package xyz.valvaria.woldsvaults.api.lib;

import xyz.valvaria.vhapi.api.datagen.gen.AbstractLootTableProvider;

@FunctionalInterface
public interface LeveledPoolConfigurer {
    void configure(AbstractLootTableProvider.PoolBuilder pool, int level);
}
