/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.stash;

import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class StationStash {
    public static final Map<Player, Map<Item, Long>> STASHES = new WeakHashMap<>();

    public static long available(Player player, ItemStack stack) {
        return STASHES.getOrDefault(player, Map.of()).getOrDefault(stack.m_41720_(), 0L);
    }
}
