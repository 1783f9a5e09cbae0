/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.config;

import iskallia.vault.gear.data.VaultGearData;
import iskallia.vault.gear.item.VaultGearItem;
import iskallia.vault.init.ModItems;
import java.util.List;
import net.minecraft.world.item.ItemStack;

/** What the vault recycler gives for an item and how long it works on it: it takes vault gear only. */
public class VaultRecyclerConfig {
    /** A vault scrap for the gear and a vault essence for each of its modifiers; nothing for other items. */
    public List<ItemStack> getOutputs(ItemStack stack) {
        if (!(stack.m_41720_() instanceof VaultGearItem)) {
            return List.of();
        }
        return List.of(new ItemStack(ModItems.VAULT_SCRAP), new ItemStack(ModItems.VAULT_ESSENCE, modifiers(stack)));
    }

    /** Ticks to recycle the item: a second, and a second more for each modifier. */
    public int getProcessingTime(ItemStack stack) {
        return 20 * (1 + modifiers(stack));
    }

    private static int modifiers(ItemStack stack) {
        return VaultGearData.read(stack).getAllAttributes().size();
    }
}
