/*
 * Reads the vertices of the vault mod's classic polygon crystal layout.
 */
package xyz.valvaria.woldsvaults.mixins.vaulthunters.accessors;

import iskallia.vault.item.crystal.layout.ClassicPolygonCrystalLayout;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(value = ClassicPolygonCrystalLayout.class, remap = false)
public interface ClassicPolygonCrystalLayoutAccessor {
    @Accessor
    int[] getVertices();
}
