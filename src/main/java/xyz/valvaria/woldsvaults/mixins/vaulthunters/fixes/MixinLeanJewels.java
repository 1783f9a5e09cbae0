/*
 * Wraps the modifier cast inside the crafted-affix lambda. Non-Boolean values go to the cast
 * untouched, and for a Boolean the wrapper asks the resolver for a replacement. The resolver
 * probes the attribute's type with candidates in a fixed order. The original cast is called
 * exactly once, with whichever value was chosen.
 */
package xyz.valvaria.woldsvaults.mixins.vaulthunters.fixes;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import iskallia.vault.gear.attribute.VaultGearAttribute;
import iskallia.vault.gear.attribute.VaultGearModifier;
import iskallia.vault.item.tool.LeanJewels;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Wraps the VaultGearModifier cast in LeanJewels#lambda$craftedAffix$11.
 *
 * When a boolean value is passed, the first zero-valued candidate that the
 * attribute's type accepts is used instead.
 */
@Mixin(value = LeanJewels.class, remap = false)
public class MixinLeanJewels {

    @WrapOperation(
            method = "lambda$craftedAffix$11",
            at = @At(
                    value = "INVOKE",
                    target = "Liskallia/vault/gear/attribute/VaultGearModifier;cast(Liskallia/vault/gear/attribute/VaultGearAttribute;Ljava/lang/Object;)Liskallia/vault/gear/attribute/VaultGearModifier;"
            )
    )
    private static <T> VaultGearModifier<T> woldsVaults$safeCraftedAffixFallback(
            VaultGearAttribute<T> attribute,
            Object value,
            Operation<VaultGearModifier<T>> original
    ) {
        // null is not a Boolean, so null values reach the original cast unchanged.
        if (value instanceof Boolean) {
            Object fallback = woldsVaults$resolveNonBooleanDefault(attribute, (Boolean) value);
            if (fallback != null) {
                return original.call(attribute, fallback);
            }
        }
        return original.call(attribute, value);
    }

    @Unique
    private static <T> Object woldsVaults$resolveNonBooleanDefault(VaultGearAttribute<T> attribute, boolean boolFallback) {
        // Order decides the winner: float 0, then int 0, double 0, long 0, then the original
        // boolean. A type that accepts both Integer and Float gets 0F.
        Object[] candidates = new Object[] {0F, 0, 0D, 0L, boolFallback};
        for (Object candidate : candidates) {
            try {
                // Acceptance means only that cast did not throw; its result is discarded.
                attribute.getType().cast(candidate);
                return candidate;
            } catch (Exception ignored) {
                // Try next candidate
            }
        }
        return boolFallback;
    }
}
