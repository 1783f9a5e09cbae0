/*
 * Places a suppressor at (300, 64, 300) and joins a player at (301, 64, 300) before each test,
 * then checks the screen, the update message, saving and loading, the suppression query and the
 * menu data. After each test m_9280_ is called for the position, the player leaves and the client
 * screen is cleared. Sends and queries go through the shared static LEVEL.
 */
package xyz.valvaria.woldsvaults.blocks;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.*;

import org.junit.jupiter.api.*;

import xyz.valvaria.woldsvaults.TestGame;
import xyz.valvaria.woldsvaults.blocks.containers.*;
import xyz.valvaria.woldsvaults.blocks.tiles.SuppressorTileEntity;
import xyz.valvaria.woldsvaults.init.*;
import xyz.valvaria.woldsvaults.network.message.SuppressorUpdateMessage;

import static org.junit.jupiter.api.Assertions.*;
import static xyz.valvaria.woldsvaults.blocks.tiles.SuppressorTileEntity.RedstoneMode.*;
import static xyz.valvaria.woldsvaults.blocks.tiles.SuppressorTileEntity.SuppressorType.*;

class SuppressorTest {
    private static final BlockPos POS = new BlockPos(300, 64, 300);
    private static final ServerLevel LEVEL = TestGame.overworld();
    private SuppressorTileEntity tile;
    private ServerPlayer player;

    @BeforeEach
    void placeAndJoin() {
        LEVEL.m_7731_(POS, ModBlocks.SUPPRESSOR.m_49966_(), 3);
        tile = (SuppressorTileEntity) LEVEL.m_7702_(POS);
        player = TestGame.join(301, 64, 300);
    }

    @AfterEach
    void clear() {
        player.f_8941_.m_9280_(POS);
        TestGame.leave(player);
        Minecraft.m_91087_().f_91080_ = null;
    }

    /** The player uses the block on the server; the client has the chunk. */
    private SuppressorScreen open() {
        // The block is set on the client level too before the server-side use opens the screen.
        Minecraft.m_91087_().f_91074_.f_19853_.m_7731_(POS, ModBlocks.SUPPRESSOR.m_49966_(), 3);
        player.f_8941_.m_7179_(player, LEVEL, ItemStack.f_41583_, null, new BlockHitResult(null, Direction.UP, POS, false));
        return (SuppressorScreen) Minecraft.m_91087_().f_91080_;
    }

    private static void send(int range, SuppressorTileEntity.RedstoneMode mode) {
        // Every update targets MAGNET with enabled set to true; only range and mode vary.
        ModNetwork.CHANNEL.sendToServer(new SuppressorUpdateMessage(POS, MAGNET, true, range, mode));
    }

    private static boolean on(double dx, double dz, SuppressorTileEntity.SuppressorType type) {
        // Queries a point offset in x and z from the block, at height 64.
        return SuppressorTileEntity.isSuppressionActiveAround(LEVEL, new Vec3(300 + dx, 64, 300 + dz), type);
    }

    @Test
    void useOpensTheScreenAndItsControlsApply() {
        var local = Minecraft.m_91087_().f_91074_;
        // Using the block on the client level returns SUCCESS but opens no screen; a screen
        // appears only after the server-side use in open.
        assertEquals(InteractionResult.SUCCESS, ModBlocks.SUPPRESSOR.m_6227_(null, local.f_19853_, POS, local, null, null));
        assertNull(Minecraft.m_91087_().f_91080_);
        var screen = open();
        var shown = screen.m_6262_();
        // The server player's open container holds the tile at POS.
        assertSame(tile, ((SuppressorContainer) player.f_36096_).tileEntity);
        assertEquals(POS, shown.getBlockPos());

        PoseStack pose = new PoseStack();
        screen.m_6305_(pose, 0, 0, 0);
        assertTrue(screen.m_6375_(110, 30, 0) && screen.m_6348_(110, 30, 0));
        screen.m_6305_(pose, 0, 0, 0);
        screen.m_6375_(167, 75, 0);
        screen.m_94757_(204, 75);
        // While the drag is still held, the hammer range is still 16; after release and the later
        // click it reads 64.
        assertEquals(16, tile.getConfig(HAMMER).getRange());
        screen.m_6348_(204, 75, 0);
        screen.m_6305_(pose, 0, 0, 0);
        screen.m_6375_(150, 150, 0);
        assertFalse(tile.getConfig(MAGNET).isEnabled());
        assertEquals(16, tile.getConfig(MAGNET).getRange());
        assertEquals(64, tile.getConfig(HAMMER).getRange());
        assertEquals(DISABLED_ON_POWER, tile.getRedstoneMode());
        // Applying the changes queues a block update at POS, and the client menu reflects the same
        // values.
        assertTrue(LEVEL.blockUpdates.contains(POS));
        assertFalse(shown.isEnabled(MAGNET));
        assertEquals(64, shown.getRange(HAMMER));
        assertEquals(DISABLED_ON_POWER, shown.getRedstoneMode());
    }

    @Test
    void rangeIsClampedAndFarPlayersIgnored() {
        // With the player at z 309 the message changes nothing and the mode stays IGNORE; at z 308
        // it is applied.
        player.z = 309;
        send(5, ACTIVE_ON_POWER);
        assertTrue(tile.getConfig(MAGNET).getRange() == 16 && tile.getRedstoneMode() == IGNORE);
        player.z = 308;
        send(100, IGNORE);
        // A range of 100 is stored as 64 and a range of 0 as 1, so ranges are kept within 1 to 64.
        assertEquals(64, tile.getConfig(MAGNET).getRange());
        send(0, IGNORE);
        assertEquals(1, tile.getConfig(MAGNET).getRange());
    }

    @Test
    void settingsSurviveSaveAndLoad() {
        tile.getConfig(BACKPACKS).setRange(7);
        tile.setRedstoneMode(ACTIVE_ON_POWER);
        var loaded = new SuppressorTileEntity(POS, null);
        // The tag from m_187482_ is loaded into a fresh tile.
        loaded.m_142466_(tile.m_187482_());
        assertEquals(7, loaded.getConfig(BACKPACKS).getRange());
        assertEquals(ACTIVE_ON_POWER, loaded.getRedstoneMode());

        var partial = new CompoundTag();
        // An unknown mode name loads as IGNORE, an empty magnet tag gives range 1, and ENDER,
        // absent from the tag, reads 64.
        partial.m_128359_("RedstoneMode", "SOMETIMES");
        partial.m_128365_(MAGNET.getSerializedName(), new CompoundTag());
        loaded.m_142466_(partial);
        assertEquals(IGNORE, loaded.getRedstoneMode());
        assertEquals(1, loaded.getConfig(MAGNET).getRange());
        assertEquals(64, loaded.getConfig(ENDER).getRange());
    }

    @Test
    void suppressionAnswersFromSuppressorsNear() {
        // The magnet's range of 16 puts its edge between offsets 16.5 and 17.
        assertTrue(on(16.5, 0, MAGNET) && on(0, 63, ENDER));
        assertFalse(on(17, 0, MAGNET));
        tile.getConfig(HAMMER).setEnabled(false);
        assertFalse(on(0, 0, HAMMER));
        // DISABLED_ON_POWER keeps suppression while unpowered and drops it once POS is powered;
        // ACTIVE_ON_POWER does the opposite.
        tile.setRedstoneMode(DISABLED_ON_POWER);
        assertTrue(on(0, 0, MAGNET));
        LEVEL.poweredPositions.add(POS);
        assertFalse(on(0, 0, MAGNET));
        tile.setRedstoneMode(ACTIVE_ON_POWER);
        assertTrue(on(0, 0, MAGNET));
        LEVEL.poweredPositions.remove(POS);
        assertFalse(on(0, 0, MAGNET));
        tile.setRedstoneMode(IGNORE);
        // Once m_142339_ gives the tile another ServerLevel, queries on LEVEL no longer find it.
        tile.m_142339_(new ServerLevel(TestGame.start()));
        assertFalse(on(0, 0, MAGNET));
    }

    @Test
    void menuDataHasTheRedstoneSlotAndNothingPast() {
        var inv = new Inventory(player);
        // A container at a position without a suppressor reports IGNORE.
        assertEquals(IGNORE, new SuppressorContainer(1, inv, new BlockPos(7, 200, 7)).getRedstoneMode());
        // Container data of size 10 is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new SuppressorContainer(1, inv, null, new SimpleContainerData(10)));
        var data = tile.getDataAccess();
        // Writing index 11 changes nothing and reading it gives 0, while index 9 reads 64.
        data.m_8050_(11, 5);
        assertEquals(0, data.m_6413_(11));
        assertEquals(64, data.m_6413_(9));
    }
}
