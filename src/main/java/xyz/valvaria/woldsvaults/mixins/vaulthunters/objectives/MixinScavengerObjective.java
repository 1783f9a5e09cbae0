/*
 * Targets ScavengerObjective but adds no fields, methods or injections.
 */
package xyz.valvaria.woldsvaults.mixins.vaulthunters.objectives;

import iskallia.vault.core.vault.objective.ScavengerObjective;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(value = ScavengerObjective.class, remap = false)
public class MixinScavengerObjective {

}
