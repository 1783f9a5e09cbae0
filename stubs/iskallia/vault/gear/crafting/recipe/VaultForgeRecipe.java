/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.gear.crafting.recipe;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class VaultForgeRecipe {
    private final ResourceLocation id;
    private final ItemStack output;
    public final List<ItemStack> inputs = new ArrayList<>();

    public VaultForgeRecipe(ResourceLocation id, ItemStack output) {
        this.id = id;
        this.output = output;
    }

    public ResourceLocation getId() {
        return id;
    }

    public ItemStack getDisplayOutput(int vaultLevel) {
        return output.m_41777_();
    }

    /** True when the inventory holds every input, counted across its stacks. */
    public boolean canCraft(Inventory inventory) {
        for (ItemStack input : inputs) {
            int held = 0;
            for (ItemStack stack : inventory.items) {
                held += stack.m_41720_() == input.m_41720_() ? stack.m_41613_() : 0;
            }
            if (held < input.m_41613_()) {
                return false;
            }
        }
        return true;
    }

    /** Takes every input from the inventory's stacks, in slot order. */
    public void consumeInputs(Inventory inventory) {
        for (ItemStack input : inputs) {
            int left = input.m_41613_();
            for (ItemStack stack : inventory.items) {
                int taken = stack.m_41720_() == input.m_41720_() ? Math.min(left, stack.m_41613_()) : 0;
                stack.m_41774_(taken);
                left -= taken;
            }
        }
    }

    public ItemStack createOutput() {
        return output.m_41777_();
    }
}
