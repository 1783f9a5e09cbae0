/*
 * Runs the action of the vault mod's instant ability directly, with no cost or cooldown check.
 */
package xyz.valvaria.woldsvaults.mixins.vaulthunters.accessors;

import iskallia.vault.skill.ability.effect.spi.core.InstantAbility;
import iskallia.vault.skill.base.SkillContext;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(value = InstantAbility.class, remap = false)
public interface InstantAbilityAccessor {
    @Invoker("doAction")
    void callDoAction(SkillContext context);
}
