/*
 * Reads the half-length of the vault mod's classic spiral crystal layout.
 */
package xyz.valvaria.woldsvaults.mixins.vaulthunters.accessors;

import iskallia.vault.item.crystal.layout.ClassicSpiralCrystalLayout;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(value = ClassicSpiralCrystalLayout.class, remap = false)
public interface ClassicSpiralCrystalLayoutAccessor {
    @Accessor
    int getHalfLength();
}
