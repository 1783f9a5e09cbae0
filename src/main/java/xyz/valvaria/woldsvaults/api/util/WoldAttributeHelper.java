/*
 * Computes an entity's combat chances and ability power from its gear attribute snapshot, and runs
 * callbacks against that snapshot. Each chance getter fetches the snapshot, sums one attribute as
 * floats and passes the sum through LuckHelper. Dodge alone adds a further bonus while the Sneaky
 * Getaway effect is active. withSnapshot guards the lookup for entities that cannot have a
 * snapshot and, optionally, for client-side levels.
 */
package xyz.valvaria.woldsvaults.api.util;

import iskallia.vault.gear.attribute.type.VaultGearAttributeTypeMerger;
import iskallia.vault.init.ModGearAttributes;
import iskallia.vault.snapshot.AttributeSnapshot;
import iskallia.vault.snapshot.AttributeSnapshotHelper;

import java.util.function.BiConsumer;

import net.minecraft.world.entity.LivingEntity;

import xyz.valvaria.woldsvaults.abilities.SneakyGetawayAbility;
import xyz.valvaria.woldsvaults.init.ModEffects;

public class WoldAttributeHelper {

    /*
     * Luck-affected dodge chance, raised further while under Sneaky Getaway
     */
    public static float getDodgeChance(LivingEntity entity) {
        AttributeSnapshot attrs = AttributeSnapshotHelper.getInstance().getSnapshot(entity);

        float baseValue = attrs.getAttributeValue(xyz.valvaria.woldsvaults.init.ModGearAttributes.DODGE_PERCENT, VaultGearAttributeTypeMerger.floatSum());
        float modifiedValue = LuckHelper.getLuckAffectedChance(baseValue, entity);

        // The bonus is added after the luck adjustment, so luck scales only the gear value; this
        // method applies no cap to the total.
        if(entity.m_21023_(ModEffects.SNEAKY_GETAWAY)) {
            modifiedValue += SneakyGetawayAbility.SneakyGetawayEffect.getSneakyEtchingDodgeChance(entity);
        }
        return modifiedValue;
    }

    /**
     * Fixed 95% cap; the entity argument is not consulted.
     */
    public static float getDodgeChanceCap(LivingEntity entity) {
        return 0.95f;
    }

    public static float getAdditionalAbilityPower(LivingEntity player) {
        float ap = 0.0f;
        // Starting at 1 makes the percent attribute a bonus on top of the flat value: 10 flat with
        // 0.25 percent gives 10 * 1.25 = 12.5, and with no flat power the result is 0 whatever the
        // percent.
        float apPercent = 1.0f;
        AttributeSnapshot attrs = AttributeSnapshotHelper.getInstance().getSnapshot(player);
        ap += attrs.getAttributeValue(ModGearAttributes.ABILITY_POWER, VaultGearAttributeTypeMerger.floatSum());
        apPercent += attrs.getAttributeValue(ModGearAttributes.ABILITY_POWER_PERCENT, VaultGearAttributeTypeMerger.floatSum());
        return ap * apPercent;
    }

    /**
     * Hexing, burning and echoing follow the dodge pattern without any effect bonus.
     */
    public static float getHexingChance(LivingEntity entity) {
        AttributeSnapshot attrs = AttributeSnapshotHelper.getInstance().getSnapshot(entity);

        float baseValue = attrs.getAttributeValue(xyz.valvaria.woldsvaults.init.ModGearAttributes.HEXING_CHANCE, VaultGearAttributeTypeMerger.floatSum());
        return LuckHelper.getLuckAffectedChance(baseValue, entity);
    }

    public static float getBurningChance(LivingEntity entity) {
        AttributeSnapshot attrs = AttributeSnapshotHelper.getInstance().getSnapshot(entity);

        float baseValue = attrs.getAttributeValue(xyz.valvaria.woldsvaults.init.ModGearAttributes.BURNING_HIT_CHANCE, VaultGearAttributeTypeMerger.floatSum());
        return LuckHelper.getLuckAffectedChance(baseValue, entity);
    }
    public static float getEchoingChance(LivingEntity entity) {
        AttributeSnapshot attrs = AttributeSnapshotHelper.getInstance().getSnapshot(entity);

        float baseValue = attrs.getAttributeValue(xyz.valvaria.woldsvaults.init.ModGearAttributes.ECHOING_CHANCE, VaultGearAttributeTypeMerger.floatSum());
        return LuckHelper.getLuckAffectedChance(baseValue, entity);
    }

    public static void withSnapshot(LivingEntity entity, boolean serverOnly, BiConsumer<LivingEntity, AttributeSnapshot> fn) {
        // Entities that cannot have a snapshot are skipped entirely, so fn is never called for
        // them.
        if (AttributeSnapshotHelper.canHaveSnapshot(entity)) {
            // With serverOnly false the callback runs on both sides; with true it runs only when
            // the entity's level is not client-side.
            if (!serverOnly || !entity.m_20193_().m_5776_()) {
                fn.accept(entity, AttributeSnapshotHelper.getInstance().getSnapshot(entity));
            }
        }
    }

}
