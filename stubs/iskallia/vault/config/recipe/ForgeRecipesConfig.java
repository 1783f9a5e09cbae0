/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.config.recipe;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import iskallia.vault.config.Config;
import iskallia.vault.gear.crafting.recipe.VaultForgeRecipe;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class ForgeRecipesConfig<R extends VaultForgeRecipe> extends Config {
    @Expose
    protected List<Entry> recipes = new ArrayList<>();

    public abstract ForgeRecipeType getRecipeType();

    @SuppressWarnings("unchecked")
    public List<R> getConfigRecipes() {
        List<R> built = new ArrayList<>();
        for (Entry entry : recipes) {
            R recipe = (R) getRecipeType().recipe.apply(new ResourceLocation(entry.id), stack(entry.output, 1));
            entry.inputs.forEach(input -> recipe.inputs.add(stack(input.item, input.count)));
            built.add(recipe);
        }
        return built;
    }

    private static ItemStack stack(String item, int count) {
        return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(item)), count);
    }

    @Override
    protected void reset() {
        recipes = new ArrayList<>();
    }

    public static class Entry {
        @Expose
        public String id;
        @Expose
        public String output;
        @Expose
        public List<Input> inputs = new ArrayList<>();
    }

    public static class Input {
        @Expose
        public String item;
        @Expose
        public int count = 1;
    }
}
