/* Stand-in for the vhapi API mod: only what the mod uses; not shipped with the mod. */
package xyz.valvaria.vhapi.api.extensions.general;

import iskallia.vault.util.calc.PlayerStat;
import java.util.Locale;
import xyz.valvaria.vhapi.api.extensions.EnumExtender;

public class PlayerStatFactory {
    public static final PlayerStatFactory INSTANCE = new PlayerStatFactory();

    public PlayerStat create(String name) {
        return EnumExtender.extend(PlayerStat.class, name.toUpperCase(Locale.ROOT));
    }
}
