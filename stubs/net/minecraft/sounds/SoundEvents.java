/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11705_ = register("entity.blaze.shoot");
    public static final SoundEvent f_11874_ = register("item.firecharge.use");
    public static final SoundEvent f_11937_ = register("block.fire.extinguish");
    public static final SoundEvent f_12210_ = register("block.note_block.bell");
    public static final SoundEvent f_12355_ = register("event.raid.horn");

    private static SoundEvent register(String name) {
        return new SoundEvent(new ResourceLocation(name));
    }
}
