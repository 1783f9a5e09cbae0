/* Stand-in for Better Combat: only what the mod uses; not shipped with the mod. */
package net.bettercombat.logic;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;

public class PlayerAttackHelper {
    public static final Set<Item> WEAPONS = ConcurrentHashMap.newKeySet();

    public static boolean isDualWielding(Player player) {
        return WEAPONS.contains(player.m_21205_().m_41720_()) && WEAPONS.contains(player.m_21206_().m_41720_());
    }
}
