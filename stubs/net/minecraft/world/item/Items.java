/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

public class Items {
    public static final Item f_41852_ = item("air");
    public static final Item f_42748_ = item("shulker_shell");
    public static final Item f_42612_ = item("experience_bottle");

    private static Item item(String name) {
        return new Item().setRegistryName(new ResourceLocation(name));
    }
}
