/*
 * Bonus damage scaled by the target's current health.
 */
package xyz.valvaria.woldsvaults.api.util;

import net.minecraft.world.entity.LivingEntity;

public class CurrentHealthDamageHelper {
    public static float getCurrentHealthDamage(float multiplier, LivingEntity target) {
        return multiplier * target.m_21223_();
    }
}
