/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.gear.crafting.recipe;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class VaultForgeRecipe {
    private final ResourceLocation id;
    private final ItemStack output;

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
}
