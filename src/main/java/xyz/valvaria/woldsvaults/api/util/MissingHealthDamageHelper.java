/*
 * Execution damage: the multiplier times the health the target has already lost.
 */
package xyz.valvaria.woldsvaults.api.util;

import net.minecraft.world.entity.LivingEntity;

public class MissingHealthDamageHelper {
    public static float getExecutionDamage(float multiplier, LivingEntity target) {
        return multiplier * (target.m_21233_() - target.m_21223_());
    }
}
