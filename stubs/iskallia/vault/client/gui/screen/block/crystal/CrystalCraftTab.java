/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.client.gui.screen.block.crystal;

import iskallia.vault.client.gui.framework.ScreenTextures;
import iskallia.vault.client.gui.screen.options.ui.IconLook;
import iskallia.vault.client.gui.screen.options.ui.OptionsCanvas;
import iskallia.vault.client.gui.screen.options.ui.OptionsInput;
import iskallia.vault.gear.crafting.recipe.VaultForgeRecipe;
import java.util.List;

public class CrystalCraftTab {
    private final OptionsCanvas canvas;
    private final OptionsInput input;
    private List<VaultForgeRecipe> recipes = List.of();
    private VaultForgeRecipe selected;

    public CrystalCraftTab(OptionsCanvas canvas, OptionsInput input) {
        this.canvas = canvas;
        this.input = input;
    }

    public void setRecipes(List<VaultForgeRecipe> recipes) {
        this.recipes = recipes;
    }

    public void draw(long frame) {
        this.drawGrid(this.recipes, frame);
    }

    private void drawGrid(List<VaultForgeRecipe> shown, long frame) {
        for (int i = 0; i < shown.size(); i++) {
            VaultForgeRecipe recipe = shown.get(i);
            int column = i % 7;
            int row = i / 7;
            float x = 11.0F + column * 22.0F;
            float y = 69.0F + row * 22.0F;
            if (recipe == this.selected) {
                this.canvas.sprite(ScreenTextures.INSET_ITEM_SLOT_BACKGROUND, x - 1.0F, y - 1.0F);
                this.canvas.fill(x - 1.0F, y - 1.0F, 20.0F, 20.0F, 0xFFFFD700);
                this.canvas.fill(x, y, 18.0F, 18.0F, 0xFF1E1E1E);
            }
            OptionsInput.Hit hovered = this.input.hovered();
            if (hovered != null && hovered.id().equals("craft:recipe:" + i)) {
                this.canvas.fill(x, y, 18.0F, 18.0F, 0x40FFFFFF);
            }
            this.canvas.item(recipe.getDisplayOutput(0), x, y, 16.0F, IconLook.availableIf(true));
            this.input.hit(this.canvas, "craft:recipe:" + i, x, y, 18.0F, 18.0F).onClick(() -> this.selected = recipe);
        }
    }
}
