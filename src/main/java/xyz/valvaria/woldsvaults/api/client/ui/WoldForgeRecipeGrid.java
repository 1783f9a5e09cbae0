/*
 * Draws a scrollable grid of recipe buttons, seven per row in 21-pixel cells, inside a clipped
 * inset panel with a slim scrollbar on its right edge. Each frame, draw sizes the content and
 * updates the shared scroll state, then draws only the rows in view and the scrollbar. Deciding
 * whether a recipe can be crafted, handling selection and building tooltips are left to the Host
 * callbacks. Icons are cached per recipe across frames, and loadRecipes supplies the list from the
 * station's supported recipe types.
 */
package xyz.valvaria.woldsvaults.api.client.ui;

import iskallia.vault.client.data.ClientForgeRecipesData;
import iskallia.vault.client.gui.framework.ScreenTextures;
import iskallia.vault.client.gui.screen.options.ui.IconLook;
import iskallia.vault.client.gui.screen.options.ui.OptionsCanvas;
import iskallia.vault.client.gui.screen.options.ui.OptionsInput;
import iskallia.vault.client.gui.screen.options.ui.OptionsScroll;
import iskallia.vault.client.gui.screen.options.ui.OptionsWidgets;
import iskallia.vault.gear.crafting.recipe.VaultForgeRecipe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.world.item.ItemStack;

import xyz.valvaria.woldsvaults.blocks.containers.weaving.WeavingStationContainer;

public final class WoldForgeRecipeGrid {
   private static final String AREA_ID = "weaving:recipes";
   private static final String SCROLLBAR_ID = "weaving:recipes:scrollbar";
   private static final String ITEM_PREFIX = "weaving:recipe:";
   private static final int COLS = 7;
   private static final int CELL = 21;
   private final OptionsCanvas canvas;
   private final OptionsInput input;
   private final OptionsWidgets widgets;
   private final OptionsScroll scroll = new OptionsScroll();
   /**
    * Filled lazily from getDisplayOutput(0) the first time a recipe is drawn; the code never
    * removes entries, so an icon is computed only once per recipe.
    */
   private final Map<VaultForgeRecipe, ItemStack> icons = new HashMap<>();

   public WoldForgeRecipeGrid(final OptionsCanvas canvas, final OptionsInput input, final OptionsWidgets widgets) {
      this.canvas = canvas;
      this.input = input;
      this.widgets = widgets;
   }

   public void draw(
      final Host host,
      final float x,
      final float y,
      final float width,
      final float height,
      final List<VaultForgeRecipe> recipes,
      @Nullable final VaultForgeRecipe selected
   ) {
      // Ceiling division with a floor of one row: 15 recipes gives (15+6)/7 = 3 rows, and an empty
      // list still gives 1.
      final int rows = Math.max(1, (recipes.size() + COLS - 1) / COLS);
      final float contentHeight = rows * CELL + 4.0F;
      // With 3 rows the content is 3*21+4 = 67 pixels, so a 50-pixel panel can scroll 17 pixels,
      // and a taller panel gets 0.
      final float maxScroll = Math.max(0.0F, contentHeight - height);
      // The scroller gets the current limit and frame time before its shown offset is read below.
      this.scroll.update(maxScroll, this.input.deltaSeconds());
      this.canvas.nineSlice(ScreenTextures.INSET_BLACK_BACKGROUND, x, y, width, height);
      // Each wheel step moves the list by one row height.
      this.input
         .hit(this.canvas, AREA_ID, x, y, width, height)
         .scrollsList(direction -> this.scroll.scrollBy(direction * CELL));
      final float clipX = x + 1.0F;
      final float clipY = y + 1.0F;
      // Ten pixels are held back on the right so cells don't run under the scrollbar drawn at
      // width - 8.
      final float clipW = width - 10.0F;
      final float clipH = height - 2.0F;
      this.canvas.pushClip(clipX, clipY, clipW, clipH);
      // The scroll offset is rounded so cells land on whole pixels.
      final float top = clipY + 1.0F - Math.round(this.scroll.shown());

      for (int index = 0; index < recipes.size(); index++) {
         final VaultForgeRecipe recipe = recipes.get(index);
         // Index 9, for example, lands in column 2 and row 1, at clipX + 43 and top + 21.
         final float cellX = clipX + 1.0F + (index % COLS) * CELL;
         final float cellY = top + (index / COLS) * CELL;
         // Only draw cells that are at least partly inside the clip area
         if (!(cellY + 20.0F < clipY) && !(cellY > clipY + clipH)) {
            this.drawRecipeButton(host, recipe, selected, cellX, cellY);
         }
      }

      // The clip is popped before the scrollbar is drawn so the scrollbar sits outside the clipped
      // list area.
      this.canvas.popClip();
      final float scrollbarX = x + width - 8.0F;
      this.widgets.slimScrollbar(SCROLLBAR_ID, scrollbarX, clipY, clipH, maxScroll, this.scroll);
   }

   private void drawRecipeButton(
      final Host host, final VaultForgeRecipe recipe, @Nullable final VaultForgeRecipe selected, final float baseX, final float baseY
   ) {
      final String id = ITEM_PREFIX + recipe.getId();
      final boolean canCraft = host.canCraft(recipe);
      // Recipes are matched by id, not by object identity.
      final boolean isSelected = selected != null && selected.getId().equals(recipe.getId());
      final ItemStack icon = this.icons.computeIfAbsent(recipe, forgeRecipe -> forgeRecipe.getDisplayOutput(0));
      // Recipes that can't be crafted are shown as a silhouette.
      final IconLook look = canCraft ? IconLook.availableIf(true) : IconLook.SILHOUETTE;
      if (isSelected) {
         this.canvas.sprite(ScreenTextures.INSET_ITEM_SLOT_BACKGROUND, Math.round(baseX + 1.0F), Math.round(baseY + 1.0F));
      }

      final OptionsInput.Hit hit = this.widgets
         .button(id, "", baseX, baseY, 20.0F, 20.0F)
         .disabled(!canCraft)
         .icon(icon, look)
         .onClick(() -> host.select(recipe, canCraft, id, baseX + 2.0F, baseY + 2.0F))
         .onDisabledClick(() -> host.select(recipe, false, id, baseX + 10.0F, baseY - 4.0F))
         .draw();
      host.tooltip(hit, recipe, canCraft);
   }

   public static List<VaultForgeRecipe> loadRecipes(final WeavingStationContainer menu) {
      // A menu with no tile gets an empty list.
      if (menu.getTile() == null) {
         return List.of();
      } else {
         return ClientForgeRecipesData.getRecipes(menu.getTile().getSupportedRecipeTypes());
      }
   }

   public interface Host {
      boolean canCraft(VaultForgeRecipe recipe);

      void select(VaultForgeRecipe recipe, boolean craftable, String id, float x, float y);

      OptionsInput.Hit tooltip(OptionsInput.Hit hit, VaultForgeRecipe recipe, boolean canCraft);
   }
}
