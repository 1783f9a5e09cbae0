/*
 * Reads the radius of the vault mod's classic circle crystal layout.
 */
package xyz.valvaria.woldsvaults.mixins.vaulthunters.accessors;

import iskallia.vault.item.crystal.layout.ClassicCircleCrystalLayout;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(value = ClassicCircleCrystalLayout.class, remap = false)
public interface ClassicCircleCrystalLayoutAccessor {
    @Accessor
    int getRadius();
}
