/* Stand-in for Curios: only what the mod uses; not shipped with the mod. */
package top.theillusivec4.curios.api;

import net.minecraft.world.item.ItemStack;

public record SlotResult(ItemStack stack) {
}
