/*
 * Tests client screens and widgets by rendering into a PoseStack that records fills and by feeding
 * them clicks, drags, wheel steps and keys. The pieces covered are the salvager's scrap panel, the
 * weaving recipe grid, the pouch scroll bar, the integer and colour sliders, and the client pack
 * list. seen reads back the colour a rendered frame left at a pixel. Block tests place a block,
 * join a player and open the screen; in finally they make the player leave and restore air, and
 * the weaving test also clears the recipe data it filled. Some tests check which screens
 * ClientBackpackUtil accepts for delooting.
 */
package xyz.valvaria.woldsvaults.client;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import com.mojang.blaze3d.vertex.PoseStack;

import iskallia.vault.client.data.ClientForgeRecipesData;
import iskallia.vault.gear.crafting.recipe.VaultForgeRecipe;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.resource.PathResourcePack;
import net.p3pp3rf1y.sophisticatedbackpacks.client.gui.BackpackScreen;

import org.junit.jupiter.api.Test;

import xyz.valvaria.woldsvaults.TestGame;
import xyz.valvaria.woldsvaults.api.util.client.ClientBackpackUtil;
import xyz.valvaria.woldsvaults.blocks.containers.VaultSalvagerContainer;
import xyz.valvaria.woldsvaults.blocks.containers.weaving.WeavingStationScreen;
import xyz.valvaria.woldsvaults.blocks.tiles.VaultSalvagerTileEntity;
import xyz.valvaria.woldsvaults.client.screens.widgets.IntSlider;
import xyz.valvaria.woldsvaults.client.screens.widgets.PouchScrollBar;
import xyz.valvaria.woldsvaults.client.screens.widgets.RGBSlider;
import xyz.valvaria.woldsvaults.init.ModBlocks;
import xyz.valvaria.woldsvaults.init.ModContainers;
import xyz.valvaria.woldsvaults.init.ModForgeRecipeTypes;
import xyz.valvaria.woldsvaults.items.trinket_pouch.menu.PouchGridScroll;

import static org.junit.jupiter.api.Assertions.*;

class ClientScreensTest {
    /** The colour of the last fill over the pixel. */
    private static int seen(PoseStack pose, int x, int y) {
        int color = 0;
        // Later fills paint over earlier ones, so the loop keeps the colour of the last fill whose
        // half-open box holds the pixel; 0 means no fill covered it.
        for (PoseStack.Fill f : pose.fills) {
            color = x >= f.minX() && x < f.maxX() && y >= f.minY() && y < f.maxY() ? f.color() : color;
        }
        return color;
    }

    @Test
    void salvagerScreenDrawsTheScrapPanelWhichTakesClicksBeforeTheSlots() {
        BlockPos pos = new BlockPos(20, 64, 20);
        TestGame.overworld().m_7731_(pos, ModBlocks.VAULT_SALVAGER.m_49966_(), 3);
        ServerPlayer player = TestGame.join(20, 64, 21);
        try {
            Inventory inventory = new Inventory(player);
            inventory.items.set(0, new ItemStack(Items.f_42748_, 5));
            AbstractContainerScreen<?> screen = TestGame.openScreen(player, pos, ModContainers.VAULT_SALVAGER_CONTAINER, inventory);
            // A fixed width and fixed left and top offsets make the panel and slot positions named
            // below predictable.
            screen.f_96543_ = 600;
            screen.f_97735_ = 100;
            screen.f_97736_ = 40;
            // A first frame lays out the panel before it can take a click.
            screen.m_6305_(new PoseStack(), 0, 0, 0);
            // The panel docks at (280, 44), its toggle at (+146, +8).
            assertTrue(screen.m_6375_(430, 56, 0));
            // A fresh PoseStack after the click holds only the next frame's fills, which show the
            // toggle's changed colour.
            PoseStack pose = new PoseStack();
            screen.m_6305_(pose, 0, 0, 0);
            assertEquals(0xFF6A9A6A, seen(pose, 430, 56));
            // Off the panel the press reaches the first hotbar slot, at (108, 181).
            assertTrue(screen.m_6375_(116, 189, 0));
            // The menu's stack then counts the slot's 5 items, showing that a press off the panel
            // went to the slot.
            assertEquals(5, screen.m_6262_().m_142621_().m_41613_());
            assertTrue(ClientBackpackUtil.isSupportedDelootingScreen(screen));
        } finally {
            TestGame.leave(player);
            TestGame.overworld().m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        }
    }

    @Test
    void delootingIsRefusedOnBackpackAndCreativeScreens() {
        Inventory inventory = new Inventory(null);
        // The creative screen wraps a salvager menu, so this checks that it is refused even though
        // its menu is a salvager's.
        VaultSalvagerContainer slots = new VaultSalvagerContainer(1, inventory, new VaultSalvagerTileEntity(BlockPos.f_121853_, null));
        assertFalse(ClientBackpackUtil.isSupportedDelootingScreen(new CreativeModeInventoryScreen(slots, inventory, null)));
        // An empty anonymous subclass stands for any backpack screen.
        assertFalse(ClientBackpackUtil.isSupportedDelootingScreen(new BackpackScreen(null) {
        }));
    }

    @Test
    void weavingGridListsTheStationsRecipesSevenToARowScrollsAndSelectsCraftableOnes() throws Exception {
        BlockPos pos = new BlockPos(30, 64, 30);
        TestGame.overworld().m_7731_(pos, ModBlocks.WEAVING_STATION.m_49966_(), 3);
        ServerPlayer player = TestGame.join(30, 64, 31);
        List<VaultForgeRecipe> recipes = new ArrayList<>();
        // Fifteen recipes fill two rows of seven and one cell of a third; each has one output.
        for (int i = 0; i < 15; i++) {
            recipes.add(ModForgeRecipeTypes.WEAVING.recipe.apply(new ResourceLocation("woldsvaults", "w" + i), new ItemStack(Items.f_42612_)));
        }
        // Recipe 14 needs 2 of an item the player will hold only 1 of, so it is the one recipe
        // that cannot be made.
        recipes.get(14).inputs.add(new ItemStack(Items.f_42748_, 2));
        ClientForgeRecipesData.RECIPES.put(ModForgeRecipeTypes.WEAVING, recipes);
        // Putting recipe 0 under AUGMENT as well checks that the grid lists only WEAVING recipes;
        // if it showed it, it would fill the cell after recipe 14.
        ClientForgeRecipesData.RECIPES.put(ModForgeRecipeTypes.AUGMENT, List.of(recipes.get(0)));
        try {
            Inventory inventory = new Inventory(player);
            inventory.items.set(3, new ItemStack(Items.f_42748_, 1));
            WeavingStationScreen screen = (WeavingStationScreen) TestGame.openScreen(player, pos, ModContainers.WEAVING_STATION_CONTAINER, inventory);
            // selected is private, so it is read by reflection.
            Field selected = WeavingStationScreen.class.getDeclaredField("selected");
            selected.setAccessible(true);
            assertFalse(ClientBackpackUtil.isSupportedDelootingScreen(screen));
            screen.m_6305_(new PoseStack(), 0, 0, 0);
            // Cells are 21 apart from (10, 20): recipe 8 is in row 1, column 1.
            assertTrue(screen.m_6375_(36, 45, 0));
            assertSame(recipes.get(8), selected.get(screen));
            // A wheel step down scrolls a row, once settled.
            assertTrue(screen.m_6050_(50, 30, -1));
            screen.m_6305_(new PoseStack(), 0, 0, 0);
            // Scrolling settles over time, so one frame is drawn, the thread waits and a second
            // frame lets it land before the next click.
            Thread.sleep(120);
            screen.m_6305_(new PoseStack(), 0, 0, 0);
            // After one row of scroll, the top-left cell at (15, 25) holds recipe 7.
            assertTrue(screen.m_6375_(15, 25, 0));
            assertSame(recipes.get(7), selected.get(screen));
            // Recipe 14 lacks an input; no AUGMENT recipe follows it.
            screen.m_6375_(15, 45, 0);
            assertFalse(screen.m_6375_(36, 45, 0));
            assertSame(recipes.get(7), selected.get(screen));
        } finally {
            ClientForgeRecipesData.RECIPES.clear();
            TestGame.leave(player);
            TestGame.overworld().m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        }
    }

    @Test
    void pouchScrollBarMovesTheFirstRowByTrackThumbAndKeys() {
        // Ten rows with four visible give first rows 0 to 6.
        PouchGridScroll scroll = new PouchGridScroll(10, 4);
        PouchScrollBar bar = new PouchScrollBar(0, 0, 60, "pouch", scroll);
        // A 24-pixel thumb travels 36 pixels over first rows 0..6.
        assertTrue(bar.m_6375_(3, 50, 0));
        assertEquals(6, scroll.getFirstRow());
        bar.m_6375_(3, 40, 0);
        bar.dragTo(22);
        assertEquals(3, scroll.getFirstRow());
        // Drags are clamped, so a far negative position lands on row 0.
        bar.dragTo(-100);
        assertEquals(0, scroll.getFirstRow());
        // These are the GLFW key codes for down, end, down and up: from row 0 they go to 1, then
        // 6, stay at 6 at the bottom, and end on 5.
        for (int key : new int[] {264, 269, 264, 265}) {
            assertTrue(bar.m_7933_(key, 0, 0));
        }
        assertEquals(5, scroll.getFirstRow());
        bar.f_93623_ = false;
        // Once the bar is made inactive through its flag, it refuses Home (268).
        assertFalse(bar.m_7933_(268, 0, 0));
        // Three rows with four visible leave nothing to scroll, so the thumb fills the whole
        // 60-pixel track.
        assertEquals(60, new PouchGridScroll(3, 4).thumbHeight(60));
    }

    @Test
    void slidersSetTheirValueByPressAndDragWithinTheRange() {
        AtomicInteger value = new AtomicInteger(-1);
        IntSlider slider = new IntSlider(10, 0, 100, 0, 10, value::get, value::set);
        // A press at x 5 is not taken. A press at x 47 sets 4, and a drag out to x 200 is clamped
        // to 10.
        assertFalse(slider.m_6375_(5, 5, 0));
        assertTrue(slider.m_6375_(47, 5, 0));
        assertEquals(4, value.get());
        slider.m_7979_(200, 5, 0, 0, 0);
        assertEquals(10, value.get());
        // After the release, drags no longer change the value.
        slider.m_6348_(200, 5, 0);
        assertFalse(slider.m_7979_(20, 5, 0, 0, 0));

        RGBSlider red = new RGBSlider(10, 0, 100, 0, value::get, value::set);
        // A press at x 60, halfway along, gives 127, and a drag left of the track is clamped to 0.
        assertTrue(red.m_6375_(60, 5, 0));
        assertEquals(127, value.get());
        red.m_7979_(-50, 5, 0, 0, 0);
        assertEquals(0, value.get());
        PoseStack pose = new PoseStack();
        // The rendered colour is read at two pixels: one over the track and one past its end.
        red.m_6305_(pose, 0, 0, 0);
        assertEquals(0xFF7F0000, seen(pose, 60, 10));
        assertEquals(0xFFAAAAAA, seen(pose, 110, 10));
    }

    @Test
    void gatheredClientPacksHoldTheOverridesPackAtTheTop() {
        TestGame.start();
        // The overrides pack must sit at the top of the client pack order, and its source
        // directory must hold a pack.mcmeta file.
        Pack pack = Minecraft.m_91087_().m_91099_().m_10507_("woldsvaults:lang_overrides");
        assertSame(Pack.Position.TOP, pack.m_10449_());
        assertTrue(Files.isRegularFile(((PathResourcePack) pack.m_10445_()).getSource().resolve("pack.mcmeta")));
    }
}
