/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.recipe.anvil;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class AnvilExecutor {
    public static final List<AnvilRecipe> RECIPES = new ArrayList<>();

    public static Optional<Application> applyOnce(Player player, ItemStack target, ItemStack modifierItem) {
        for (AnvilRecipe recipe : RECIPES) {
            Optional<Application> application = recipe.apply(target, modifierItem);
            if (application.isPresent()) {
                return application;
            }
        }
        return Optional.empty();
    }

    public record Application(ItemStack output, List<ItemStack> extras) {
    }
}
