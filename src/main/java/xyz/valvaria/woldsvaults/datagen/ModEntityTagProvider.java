/*
 * The mod's entity-type tags. HAUNTED_BRAZIERS_MOB lists the ghost mobs of haunted brazier waves,
 * weakest first; its data ships as data/woldsvaults/tags/entity_types/haunted_braziers_mob.json.
 */
package xyz.valvaria.woldsvaults.datagen;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;

import xyz.valvaria.woldsvaults.WoldsVaults;

public class ModEntityTagProvider {
    public static final TagKey<EntityType<?>> HAUNTED_BRAZIERS_MOB =
            TagKey.m_203882_(Registry.f_122903_, new ResourceLocation(WoldsVaults.MOD_ID, "haunted_braziers_mob"));
}
