/*
 * Adjusts a chance by the luck of the entity it belongs to: each point of luck is one more roll at
 * that chance, and bad luck takes rolls away, down to none. Only players have luck, so any other
 * entity, a player without luck and a chance outside 0 to 1 all keep the chance unchanged.
 */
package xyz.valvaria.woldsvaults.api.util;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class LuckHelper {
    public static float getLuckAffectedChance(float base, LivingEntity entity) {
        float luck = entity instanceof Player player ? player.m_36336_() : 0.0F;
        if (luck == 0.0F || base <= 0.0F || base >= 1.0F) {
            return base;
        }
        // For example 0.2 with a luck of 1 is two rolls: 1 - 0.8 * 0.8 = 0.36.
        return (float) (1.0 - Math.pow(1.0 - base, Math.max(0.0F, 1.0F + luck)));
    }
}
