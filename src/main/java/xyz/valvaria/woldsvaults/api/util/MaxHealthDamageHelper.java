/*
 * Bonus damage scaled by the target's maximum health.
 */
package xyz.valvaria.woldsvaults.api.util;

import net.minecraft.world.entity.LivingEntity;

public class MaxHealthDamageHelper {
    public static float applyScaledMaxHealthDamageBonus(LivingEntity target, float baseDamage, float multiplier) {
        return baseDamage + multiplier * target.m_21233_();
    }
}
