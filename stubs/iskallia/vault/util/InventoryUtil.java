/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.util;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class InventoryUtil {
    public static List<ItemAccess> findAllItems(Player player) {
        List<ItemAccess> items = new ArrayList<>();
        for (Slot slot : player.f_36096_.f_38839_) {
            ItemStack stack = slot.m_7993_();
            if (!stack.m_41619_()) {
                items.add(new ItemAccess(stack));
            }
        }
        return items;
    }

    public static class ItemAccess {
        private final ItemStack stack;

        public ItemAccess(ItemStack stack) {
            this.stack = stack;
        }

        public Item getItem() {
            return stack.m_41720_();
        }

        public ItemStack getStack() {
            return stack;
        }
    }
}
