/*
 * Exercises the salvager through its server menu and through the block entity its client screen
 * shows. Gear put into the input is worked tick by tick into the recycler config's outputs. An
 * input the recycler refuses stays in the slot, is saved with the block entity and drops when the
 * block breaks. Each test starts from placeJoinAndOpen, which places the block in both the server
 * and client levels before the player uses it, so the menu and the screen exist. breakAndLeave
 * breaks the block, clears the screen and removes dropped items, so one test's items cannot reach
 * the next.
 */
package xyz.valvaria.woldsvaults.blocks;

import java.util.List;

import iskallia.vault.gear.attribute.VaultGearAttribute;
import iskallia.vault.gear.item.VaultGearItem;

import net.minecraft.client.Minecraft;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.BlockHitResult;

import org.junit.jupiter.api.*;

import xyz.valvaria.woldsvaults.TestGame;
import xyz.valvaria.woldsvaults.blocks.containers.*;
import xyz.valvaria.woldsvaults.blocks.tiles.VaultSalvagerTileEntity;
import xyz.valvaria.woldsvaults.init.ModBlocks;

import static iskallia.vault.init.ModConfigs.VAULT_RECYCLER;
import static iskallia.vault.init.ModGearAttributes.*;
import static org.junit.jupiter.api.Assertions.*;

class VaultSalvagerTest {
    private static final BlockPos POS = new BlockPos(400, 64, 400);
    private static final ServerLevel LEVEL = TestGame.overworld();
    private ServerPlayer player;
    private VaultSalvagerContainer menu;
    private VaultSalvagerTileEntity shown;

    /**
     * A bare item that counts as vault gear, so stacks from gear() can carry vaultGearData for the
     * recycler to read.
     */
    private static final class GearItem extends Item implements VaultGearItem {
    }

    @SafeVarargs
    private static ItemStack gear(VaultGearAttribute<Float>... modifiers) {
        ItemStack stack = new ItemStack(new GearItem());
        CompoundTag data = new CompoundTag();
        for (VaultGearAttribute<Float> modifier : modifiers) {
            data.m_128365_(modifier.getRegistryName().toString(), modifier.getType().writeNbt(1F));
        }
        stack.m_41784_().m_128365_("vaultGearData", data);
        return stack;
    }

    /** A player places the salvager, on the server and the client, and uses it. */
    @BeforeEach
    void placeJoinAndOpen() {
        player = TestGame.join(401, 64, 400);
        LEVEL.m_7731_(POS, ModBlocks.VAULT_SALVAGER.m_49966_(), 3);
        // The client level gets the block too, since the screen's block entity is taken from the
        // client side.
        Minecraft.m_91087_().f_91074_.f_19853_.m_7731_(POS, ModBlocks.VAULT_SALVAGER.m_49966_(), 3);
        player.f_8941_.m_7179_(player, LEVEL, ItemStack.f_41583_, null, new BlockHitResult(null, Direction.UP, POS, false));
        menu = (VaultSalvagerContainer) player.f_36096_;
        shown = ((VaultSalvagerScreen) Minecraft.m_91087_().f_91080_).m_6262_().getTileEntity();
        // The screen's block entity must be a separate object from the server's, so the progress
        // checks below read values that reached the client.
        assertNotSame(LEVEL.m_7702_(POS), shown);
    }

    @AfterEach
    void breakAndLeave() {
        player.f_8941_.m_9280_(POS);
        TestGame.leave(player);
        Minecraft.m_91087_().f_91080_ = null;
        LEVEL.entities.removeIf(ItemEntity.class::isInstance);
    }

    /** The player shift-clicks the stack from the first hotbar slot into the input. */
    private void putIn(ItemStack stack) {
        // Slot 27 is the first hotbar slot; the stack is set there, then shift-clicked into the
        // input.
        menu.m_38853_(27).m_5852_(stack);
        menu.m_7648_(player, 27);
    }

    @Test
    void gearIsWorkedTickByTickIntoTheRecyclersOutputs() {
        List<ItemStack> gear = List.of(gear(HEALTH), gear(HEALTH, ABILITY_POWER));
        // Expected outputs are computed before processing, from the same recycler config, so they
        // can be compared with what lands in the output slots.
        List<List<ItemStack>> outputs = gear.stream().map(VAULT_RECYCLER::getOutputs).toList();
        for (ItemStack stack : gear) {
            int time = VAULT_RECYCLER.getProcessingTime(stack);
            putIn(stack);
            // Each tick before the last raises progress by 1/time; with a time of 4, ticks 1 to 3
            // show 0.25, 0.5 and 0.75.
            for (int tick = 1; tick < time; tick++) {
                TestGame.start().m_5705_(() -> true);
                assertEquals((float) tick / time, shown.getProgressPercent());
            }
            // Slot 36 is the input: it keeps the gear until the final tick, after which it is
            // empty and progress is back to 0.
            assertFalse(menu.m_38853_(36).m_7993_().m_41619_());
            TestGame.start().m_5705_(() -> true);
            assertTrue(menu.m_38853_(36).m_7993_().m_41619_());
            assertEquals(0, shown.getProgressPercent());
        }
        // Output slots 37 and 38 collect the outputs of both gear pieces, so each holds one item
        // whose count is the sum of the two recipes' counts.
        for (int i = 0; i < 2; i++) {
            ItemStack out = menu.m_38853_(37 + i).m_7993_();
            assertSame(outputs.get(0).get(i).m_41720_(), out.m_41720_());
            assertEquals(outputs.get(0).get(i).m_41613_() + outputs.get(1).get(i).m_41613_(), out.m_41613_());
        }
        // Shift-clicking output slot 37 empties it into the player's inventory, and the test
        // expects a count of 2 in slot 35 afterwards.
        menu.m_7648_(player, 37);
        assertTrue(menu.m_38853_(37).m_7993_().m_41619_());
        assertEquals(2, menu.m_38853_(35).m_7993_().m_41613_());
    }

    @Test
    void anItemTheRecyclerRefusesStaysIsSavedAndDropsWithTheBlock() {
        Item suppressor = ModBlocks.SUPPRESSOR.m_5456_();
        putIn(new ItemStack(suppressor, 3));
        // After a tick, progress stays at 0 and the refused stack of 3 is still in input slot 36.
        TestGame.start().m_5705_(() -> true);
        assertEquals(0, shown.getProgressPercent());
        assertEquals(3, menu.m_38853_(36).m_7993_().m_41613_());

        // A fresh block entity loaded from the server block entity's saved tag must hold the same
        // item and count in slot 0 of its item handler.
        VaultSalvagerTileEntity loaded = new VaultSalvagerTileEntity(POS, null);
        loaded.m_142466_(LEVEL.m_7702_(POS).m_187482_());
        assertSame(suppressor, loaded.getItems().getStackInSlot(0).m_41720_());
        assertEquals(3, loaded.getItems().getStackInSlot(0).m_41613_());

        player.f_8941_.m_9280_(POS);
        // Breaking the block must spawn an item entity carrying the whole stack of 3.
        assertTrue(LEVEL.entities.stream().anyMatch(e -> e instanceof ItemEntity drop && drop.m_32055_().m_41720_() == suppressor && drop.m_32055_().m_41613_() == 3));
    }
}
