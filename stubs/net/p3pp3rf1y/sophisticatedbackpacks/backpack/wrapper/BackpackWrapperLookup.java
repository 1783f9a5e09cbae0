/* Stand-in for Sophisticated Backpacks: only what the mod uses; not shipped with the mod. */
package net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper;

import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;
import net.minecraft.world.item.ItemStack;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.BackpackItem;

public class BackpackWrapperLookup {
    private static final Map<ItemStack, IBackpackWrapper> WRAPPERS = new WeakHashMap<>();

    public static Optional<IBackpackWrapper> get(ItemStack stack) {
        return stack.m_41720_() instanceof BackpackItem ? Optional.of(WRAPPERS.computeIfAbsent(stack, BackpackWrapper::new)) : Optional.empty();
    }
}
