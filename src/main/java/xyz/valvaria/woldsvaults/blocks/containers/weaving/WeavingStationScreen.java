/*
 * The weaving station's screen: a canvas window holding the recipe grid, which lists the recipes
 * of the station's recipe types. As the grid's host it greys out the recipes whose inputs the
 * player's inventory lacks, keeps the craftable recipe last clicked as the selection and gives
 * each recipe button a tooltip. Its craft button, enabled while the selection can be crafted, asks
 * the server to craft it.
 */
package xyz.valvaria.woldsvaults.blocks.containers.weaving;

import iskallia.vault.client.gui.framework.ScreenTextures;
import iskallia.vault.client.gui.screen.canvas.CanvasContainerScreen;
import iskallia.vault.client.gui.screen.options.ui.OptionsInput;
import iskallia.vault.client.gui.screen.options.ui.OptionsWidgets;
import iskallia.vault.gear.crafting.recipe.VaultForgeRecipe;
import iskallia.vault.init.ModNetwork;
import iskallia.vault.network.message.ForgeCraftRequestMessage;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.player.Inventory;

import xyz.valvaria.woldsvaults.api.client.ui.WoldForgeRecipeGrid;

public class WeavingStationScreen extends CanvasContainerScreen<WeavingStationContainer> implements WoldForgeRecipeGrid.Host {
    private final Inventory inventory;
    private final OptionsWidgets widgets = new OptionsWidgets(this.canvas, this.input);
    private final WoldForgeRecipeGrid grid = new WoldForgeRecipeGrid(this.canvas, this.input, this.widgets);
    private VaultForgeRecipe selected;

    public WeavingStationScreen(WeavingStationContainer menu, Inventory inventory, Component title) {
        super(menu, inventory, title, 176, 72);
        this.inventory = inventory;
    }

    @Override
    protected void drawWindow(long now) {
        this.canvas.setOrigin(this.f_97735_, this.f_97736_);
        this.canvas.nineSlice(ScreenTextures.DEFAULT_WINDOW_BACKGROUND, 0.0F, 0.0F, 176.0F, 72.0F);
        this.canvas.text(this.f_96539_.getString(), 8.0F, 6.0F, 4210752, false);
        // 160 wide fits the seven 21-pixel columns beside the scrollbar; 46 high shows two rows.
        this.grid.draw(this, 8.0F, 18.0F, 160.0F, 46.0F, WoldForgeRecipeGrid.loadRecipes(this.f_97732_), this.selected);
        VaultForgeRecipe recipe = this.selected;
        this.widgets.button("weaving:craft", "Craft", 132.0F, 4.0F, 36.0F, 12.0F)
                .disabled(recipe == null || !this.canCraft(recipe))
                .onClick(() -> ModNetwork.CHANNEL.sendToServer(new ForgeCraftRequestMessage(recipe.getId())))
                .draw();
    }

    @Override
    public boolean canCraft(VaultForgeRecipe recipe) {
        return recipe.canCraft(this.inventory);
    }

    @Override
    public void select(VaultForgeRecipe recipe, boolean craftable, String id, float x, float y) {
        if (craftable) {
            this.selected = recipe;
        }
    }

    @Override
    public OptionsInput.Hit tooltip(OptionsInput.Hit hit, VaultForgeRecipe recipe, boolean canCraft) {
        Component name = new TextComponent(recipe.getId().toString());
        return hit.tooltip(() -> canCraft ? List.of(name) : List.of(name, new TextComponent("Missing materials")));
    }
}
