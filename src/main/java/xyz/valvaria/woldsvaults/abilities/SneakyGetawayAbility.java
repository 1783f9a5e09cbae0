/*
 * The Sneaky Getaway ability's pieces. Its effect, registered as ModEffects.SNEAKY_GETAWAY, raises
 * the dodge chance of whoever has it by a fixed amount.
 */
package xyz.valvaria.woldsvaults.abilities;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class SneakyGetawayAbility {
    public static class SneakyGetawayEffect extends MobEffect {
        private static final float DODGE_BONUS = 0.2F;

        public SneakyGetawayEffect() {
            super(MobEffectCategory.BENEFICIAL, 0x4a4a6e);
        }

        /**
         * The dodge chance added while the effect is on, on top of the luck-adjusted gear value.
         */
        public static float getSneakyEtchingDodgeChance(LivingEntity entity) {
            return DODGE_BONUS;
        }
    }
}
