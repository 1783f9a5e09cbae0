/*
 * Drives the weaving station screen by clicks against the test config's recipes. Selecting the
 * plushie recipe and pressing craft turns soul ichor from the player's inventory into a plushie.
 * The loot sack recipe, whose input the player lacks, can be neither selected nor crafted, even by
 * a craft request sent straight to the server. open places the block, puts 3 and 2 ichor in slots
 * 3 and 5, copies the config recipes into the client recipe data and opens the screen. close
 * clears the recipe data, removes the player and puts air back.
 */
package xyz.valvaria.woldsvaults.blocks;

import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import iskallia.vault.client.data.ClientForgeRecipesData;
import iskallia.vault.init.ModNetwork;
import iskallia.vault.network.message.ForgeCraftRequestMessage;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.*;

import xyz.valvaria.woldsvaults.TestGame;
import xyz.valvaria.woldsvaults.init.*;

import static org.junit.jupiter.api.Assertions.*;

/** The test config's weaving recipes: 4 soul ichor make a plushie (first cell), a vault diamond nugget a loot sack (second). */
class WeavingStationTest {
    private static final BlockPos POS = new BlockPos(40, 64, 40);
    private ServerPlayer player;
    private Inventory inventory;
    private AbstractContainerScreen<?> screen;

    @BeforeEach
    void open() {
        TestGame.overworld().m_7731_(POS, ModBlocks.WEAVING_STATION.m_49966_(), 3);
        player = TestGame.join(40, 64, 41);
        inventory = player.m_150109_();
        inventory.items.set(3, new ItemStack(ModItems.SOUL_ICHOR, 3));
        inventory.items.set(5, new ItemStack(ModItems.SOUL_ICHOR, 2));
        // The screen lists recipes from the client recipe data, so the config recipes must be
        // copied in before it opens.
        ClientForgeRecipesData.RECIPES.put(ModForgeRecipeTypes.WEAVING, List.copyOf(ModConfigs.WEAVING_RECIPES_CONFIG.getConfigRecipes()));
        screen = TestGame.openScreen(player, POS, ModContainers.WEAVING_STATION_CONTAINER, inventory);
    }

    @AfterEach
    void close() {
        ClientForgeRecipesData.RECIPES.clear();
        TestGame.leave(player);
        TestGame.overworld().m_7731_(POS, Blocks.f_50016_.m_49966_(), 3);
    }

    /** Clicks at the point after a frame; the craft button is at (132, 4), the recipe cells from (10, 20), 21 apart. */
    private boolean click(double x, double y) {
        screen.m_6305_(new PoseStack(), 0, 0, 0);
        // Both a press and a release are sent, and the single | makes sure the release is sent
        // even when the press was already handled.
        return screen.m_6375_(x, y, 0) | screen.m_6348_(x, y, 0);
    }

    /**
     * The item and count of the first slot, then the counts of the two ichor slots.
     */
    private List<Object> slots() {
        return List.of(inventory.items.get(0).m_41720_(), inventory.items.get(0).m_41613_(), inventory.items.get(3).m_41613_(),
                inventory.items.get(5).m_41613_());
    }

    @Test
    void craftButtonWeavesTheSelectedRecipeFromTheInventory() {
        // Pressing craft does nothing while no recipe is selected.
        assertFalse(click(140, 8));
        assertTrue(click(15, 25));
        assertTrue(click(140, 8));
        // Four ichor are used from the two slots, leaving 0 in slot 3 and 1 in slot 5.
        assertEquals(List.of(ModItems.PLUSHIE, 1, 0, 1), slots());
        // With 1 ichor left, the recipe needing 4 cannot be crafted again.
        assertFalse(click(140, 8));
    }

    @Test
    void recipeWhoseInputsAreMissingIsNeitherSelectedNorCraftedWhenAsked() {
        click(36, 25);
        assertFalse(click(140, 8));
        // A request sent past the screen still leaves every slot as it was, so the check for
        // missing inputs does not rest on the screen alone.
        ModNetwork.CHANNEL.sendToServer(new ForgeCraftRequestMessage(new ResourceLocation("woldsvaults", "loot_sack")));
        assertEquals(List.of(ItemStack.f_41583_.m_41720_(), 0, 3, 2), slots());
    }
}
