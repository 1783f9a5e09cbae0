/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private final ItemStack item;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(null, level);
        this.item = item;
        this.bbWidth = 0.25F;
        this.bbHeight = 0.25F;
        m_7678_(x, y, z, 0.0F, 0.0F);
    }

    public ItemStack m_32055_() {
        return item;
    }
}
