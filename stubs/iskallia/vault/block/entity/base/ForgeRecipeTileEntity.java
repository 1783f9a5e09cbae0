/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.block.entity.base;

import iskallia.vault.config.recipe.ForgeRecipeType;
import iskallia.vault.config.recipe.ForgeRecipesConfig;
import iskallia.vault.gear.crafting.recipe.VaultForgeRecipe;
import java.util.List;
import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/** A forge station: a block entity whose menu crafts the recipes of its recipe types. */
public abstract class ForgeRecipeTileEntity extends BlockEntity implements MenuProvider {
    protected ForgeRecipeTileEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public abstract List<ForgeRecipeType> getSupportedRecipeTypes();

    /** The recipe of the id among the configs of the station's recipe types. */
    public Optional<VaultForgeRecipe> getRecipe(ResourceLocation id) {
        return getSupportedRecipeTypes().stream()
                .<VaultForgeRecipe>flatMap(type -> ((ForgeRecipesConfig<?>) type.config.get()).getConfigRecipes().stream())
                .filter(recipe -> recipe.getId().equals(id))
                .findFirst();
    }
}
