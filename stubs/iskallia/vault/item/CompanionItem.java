/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class CompanionItem extends Item {
    public static void startCompanionCooldown(ItemStack stack) {
        stack.m_41784_().m_128379_("companionCooldown", true);
    }
}
