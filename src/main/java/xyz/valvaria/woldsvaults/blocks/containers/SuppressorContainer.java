/*
 * Container menu for a suppressor block that holds no item slots, only synced integers: an enabled
 * flag and a range for each SuppressorType, then one redstone mode. The buffer and position
 * constructors both resolve the block entity and hand off to the four-argument constructor, which
 * prefers the tile's own data access over the supplied SimpleContainerData. isEnabled, getRange
 * and getRedstoneMode decode that array for the screen.
 */
package xyz.valvaria.woldsvaults.blocks.containers;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

import xyz.valvaria.woldsvaults.blocks.tiles.SuppressorTileEntity;
import xyz.valvaria.woldsvaults.init.ModContainers;

public class SuppressorContainer extends AbstractContainerMenu {

    /**
     * Index 2*ordinal holds the flag and 2*ordinal+1 holds the range, so ordinal 1 uses indices 2
     * and 3.
     */
    private final ContainerData data;
    public final SuppressorTileEntity tileEntity;
    private final BlockPos blockPos;

    /** One toggle flag + one range for every suppressor plus a trailing redstone mode. */
    private static final int DATA_COUNT = SuppressorTileEntity.SuppressorType.values().length * 2 + 1;

    public SuppressorContainer(int windowId, Inventory inv, FriendlyByteBuf buf) {
        this(windowId, inv, getTileEntityFromBuffer(inv, buf), new SimpleContainerData(DATA_COUNT));
    }

    /**
     * Returns null when the level is absent, when the block entity isn't a SuppressorTileEntity,
     * or when reading the buffer throws.
     */
    private static SuppressorTileEntity getTileEntityFromBuffer(Inventory inv, FriendlyByteBuf buf) {
        try {
            BlockPos pos = buf.m_130135_();
            if (inv.f_35978_.f_19853_ != null) {
                BlockEntity tile = inv.f_35978_.f_19853_.m_7702_(pos);
                if (tile instanceof SuppressorTileEntity suppressor) {
                    return suppressor;
                }
            }
        } catch (Exception e) {
            // An unreadable buffer leaves the menu without a tile entity.
        }
        return null;
    }

    /**
     * A missing or foreign block entity gives null here, so the main constructor uses the fresh
     * data created below instead.
     */
    public SuppressorContainer(int windowId, Inventory inv, BlockPos pos) {
        this(windowId, inv, inv.f_35978_.f_19853_.m_7702_(pos) instanceof SuppressorTileEntity suppressor ?
                suppressor : null, new SimpleContainerData(DATA_COUNT));
    }

    public SuppressorContainer(int windowId, Inventory inv, SuppressorTileEntity tileEntity, ContainerData data) {
        super(ModContainers.SUPPRESSOR_CONTAINER, windowId);

        // Use the tile's own sync data when available, otherwise the supplied data.
        this.tileEntity = tileEntity;
        ContainerData backingData = (tileEntity != null) ? tileEntity.getDataAccess() : data;
        m_38886_(backingData, DATA_COUNT);
        this.data = backingData;
        // Without a tile the position falls back to BlockPos.f_121853_, which m_6875_ never
        // reaches because it checks the tile first.
        this.blockPos = (tileEntity != null) ? tileEntity.m_58899_() : BlockPos.f_121853_;

        // Add the data slots to the menu so they'll be synced
        m_38884_(this.data);
    }

    public BlockPos getBlockPos() {
        return this.blockPos;
    }

    @Override
    public boolean m_6875_(Player player) {
        // Also requires m_20275_ from the player to the block centre (each coordinate plus 0.5) to
        // be at most 64.0.
        return tileEntity != null && !tileEntity.m_58901_() &&
                player.m_20275_(blockPos.m_123341_() + 0.5, blockPos.m_123342_() + 0.5, blockPos.m_123343_() + 0.5) <= 64.0;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        return ItemStack.f_41583_;
    }

    public boolean isEnabled(SuppressorTileEntity.SuppressorType type) {
        // Any non-zero value counts as enabled.
        return this.data.m_6413_(type.ordinal() * 2) != 0;
    }

    public int getRange(SuppressorTileEntity.SuppressorType type) {
        return this.data.m_6413_(type.ordinal() * 2 + 1);
    }

    public SuppressorTileEntity.RedstoneMode getRedstoneMode() {
        // The mode comes after every pair, so with five types it is at index 10.
        return SuppressorTileEntity.RedstoneMode.fromOrdinal(this.data.m_6413_(SuppressorTileEntity.SuppressorType.values().length * 2));
    }
}
