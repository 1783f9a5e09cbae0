/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraft.world.item;

public class Items {
    public static final Item f_41852_ = new Item();
    public static final Item f_42748_ = new Item();
    public static final Item f_42612_ = new Item();
}
