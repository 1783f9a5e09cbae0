/*
 * Targets ScavengerBingoRenderer but adds no fields, methods or injections, so it changes nothing
 * there.
 */
package xyz.valvaria.woldsvaults.mixins.vaulthunters.fixes;

import iskallia.vault.core.vault.objective.ScavengerBingoRenderer;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(value = ScavengerBingoRenderer.class, remap = false)
public class MixinScavengerBingoRenderer {

}
