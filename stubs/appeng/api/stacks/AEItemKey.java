/* Stand-in for AE2: only what the mod uses; not shipped with the mod. */
package appeng.api.stacks;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record AEItemKey(Item item) {
    public static AEItemKey of(ItemStack stack) {
        return stack.m_41619_() ? null : new AEItemKey(stack.m_41720_());
    }
}
