/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.client.gui.screen.block.forge;

import iskallia.vault.client.gui.framework.ScreenTextures;
import iskallia.vault.client.gui.screen.canvas.CanvasBigSlot;
import iskallia.vault.client.gui.screen.canvas.CanvasContainerScreen;
import iskallia.vault.client.gui.screen.canvas.CanvasStationFrame;
import iskallia.vault.client.gui.screen.options.ui.IconLook;
import iskallia.vault.client.gui.screen.options.ui.OptionsWidgets;
import iskallia.vault.container.VaultForgeContainer;
import iskallia.vault.gear.crafting.recipe.VaultForgeRecipe;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class VaultForgeScreen extends CanvasContainerScreen<VaultForgeContainer> {
    private static final CanvasBigSlot.EmptyIcon EMPTY_FOCUS_ICON = new CanvasBigSlot.EmptyIcon("Insert a script");
    private final Map<String, VaultForgeRecipe> buttonRecipes = new LinkedHashMap<>();
    private final OptionsWidgets widgets;
    private VaultForgeContainer.Tab tab = VaultForgeContainer.Tab.GEAR;

    public VaultForgeScreen(VaultForgeContainer menu, Inventory inventory, Component title) {
        super(menu, inventory, title, 176, 240);
        this.widgets = new OptionsWidgets(this.canvas, this.input);
    }

    private int fitHeight() {
        return CanvasStationFrame.fitHeight(this.f_97727_);
    }

    private int level() {
        return this.f_97732_.getLevel();
    }

    private MutableComponent costLine(ItemStack script) {
        return new TextComponent(script.m_41619_() ? "No cost" : "Costs the script");
    }

    private ItemStack display(VaultForgeRecipe recipe) {
        return recipe.getDisplayOutput(this.level());
    }

    @Override
    protected void drawWindow(long now) {
        this.f_97727_ = this.fitHeight();
        this.canvas.setOrigin(this.f_97735_, this.f_97736_);
        this.canvas.nineSlice(ScreenTextures.DEFAULT_WINDOW_BACKGROUND, 0.0F, 0.0F, 176.0F, 240.0F);
        this.canvas.text(this.f_96539_.getString(), 8.0F, 6.0F, 4210752, false);
        this.canvas.text("Inventory", 8.0F, 147.0F, 4210752, false);
        for (VaultForgeContainer.Tab each : VaultForgeContainer.Tab.values()) {
            this.widgets.button("forge:tab:" + each.name(), each.name(), -28.0F, 8.0F + each.ordinal() * 26.0F, 26.0F, 24.0F)
                    .disabled(each == this.tab)
                    .onClick(() -> this.tab = each)
                    .draw();
        }
        this.drawPanel(now);
        this.drawTrinketsTabBadge(now);
    }

    private void drawPanel(long now) {
        float height = 240.0F;
        this.canvas.nineSlice(ScreenTextures.INSET_BLACK_BACKGROUND, 180.0F, 0.0F, 120.0F, height);
        this.buttonRecipes.clear();
        List<VaultForgeRecipe> recipes = this.f_97732_.getRecipes(this.tab);
        for (int i = 0; i < recipes.size(); i++) {
            VaultForgeRecipe recipe = recipes.get(i);
            String id = "forge:recipe:" + recipe.getId();
            this.buttonRecipes.put(id, recipe);
            this.widgets.button(id, "", 184.0F + i % 5 * 22.0F, 4.0F + i / 5 * 22.0F, 20.0F, 20.0F)
                    .icon(this.display(recipe), IconLook.availableIf(true))
                    .draw();
        }
        ItemStack script = this.f_97732_.f_38839_.isEmpty() ? ItemStack.f_41583_ : this.f_97732_.m_38853_(0).m_7993_();
        String line = script.m_41619_() ? EMPTY_FOCUS_ICON.hint() : this.costLine(script).getString();
        this.canvas.text(line, 184.0F, height - 12.0F, 4210752, false);
    }

    private void drawTrinketsTabBadge(long now) {
        if (this.tab == VaultForgeContainer.Tab.TRINKETS) {
            return;
        }
        float bottom = 240.0F;
        this.canvas.fill(-6.0F, bottom - 30.0F, 6.0F, 6.0F, 0xFFFF5050);
    }
}
