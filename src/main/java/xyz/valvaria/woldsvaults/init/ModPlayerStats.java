/*
 * Creates two named player stats through the shared factory as static fields; the empty init lets
 * a caller force class loading and so decide when the stats are created.
 */
package xyz.valvaria.woldsvaults.init;

import iskallia.vault.util.calc.PlayerStat;

import xyz.valvaria.vhapi.api.extensions.general.PlayerStatFactory;

public class ModPlayerStats {
    public static final PlayerStat THORNS_SCALING_DAMAGE = PlayerStatFactory.INSTANCE.create("thorns_scaling_damage");

    public static final PlayerStat DISMANTLE_CHANCE = PlayerStatFactory.INSTANCE.create("dismantle_chance");
    public static void init() {

    }
}
