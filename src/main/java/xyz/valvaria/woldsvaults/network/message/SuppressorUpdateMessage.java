/*
 * Carries a client's change to one suppressor setting (the type, the enabled flag, the range and
 * the redstone mode) to the server and applies it there. The buffer constructor and the static
 * decode read the fields in the order encode writes them: position, type, enabled, range, redstone
 * mode. A change to any one of the three must be mirrored in the others. handle runs on the server
 * work queue and checks the position and the sender's distance. It then updates the block entity's
 * per-type config and redstone mode, marks it changed, sends a block update with flag 3 and
 * refreshes the open suppressor menu.
 */
package xyz.valvaria.woldsvaults.network.message;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;

import xyz.valvaria.woldsvaults.blocks.containers.SuppressorContainer;
import xyz.valvaria.woldsvaults.blocks.tiles.SuppressorTileEntity;

public class SuppressorUpdateMessage {

    private final BlockPos pos;
    /**
     * Selects which of the suppressor's per-type configs handle updates.
     */
    private final SuppressorTileEntity.SuppressorType type;
    private final boolean enabled;
    private final int range;
    private final SuppressorTileEntity.RedstoneMode redstoneMode;

    public SuppressorUpdateMessage(BlockPos pos, SuppressorTileEntity.SuppressorType type, boolean enabled, int range, SuppressorTileEntity.RedstoneMode redstoneMode) {
        this.pos = pos;
        this.type = type;
        this.enabled = enabled;
        this.range = range;
        // A null redstone mode becomes IGNORE, so encode always has a value to write.
        this.redstoneMode = redstoneMode == null ? SuppressorTileEntity.RedstoneMode.IGNORE : redstoneMode;
    }

    /**
     * Reads the fields in encode's order, without the IGNORE default that the other constructor
     * applies to a null mode.
     */
    public SuppressorUpdateMessage(FriendlyByteBuf buffer) {
        this.pos = buffer.m_130135_();
        this.type = buffer.m_130066_(SuppressorTileEntity.SuppressorType.class);
        this.enabled = buffer.readBoolean();
        this.range = buffer.readInt();
        this.redstoneMode = buffer.m_130066_(SuppressorTileEntity.RedstoneMode.class);
    }

    public void encode(FriendlyByteBuf buffer) {
        buffer.m_130064_(this.pos);
        buffer.m_130068_(this.type);
        buffer.writeBoolean(this.enabled);
        buffer.writeInt(this.range);
        buffer.m_130068_(this.redstoneMode);
    }

    /**
     * Same read order as the buffer constructor, but it builds through the main constructor, so
     * the null-mode default applies.
     */
    public static SuppressorUpdateMessage decode(FriendlyByteBuf buffer) {
        BlockPos pos = buffer.m_130135_();
        SuppressorTileEntity.SuppressorType type = buffer.m_130066_(SuppressorTileEntity.SuppressorType.class);
        boolean enabled = buffer.readBoolean();
        int range = buffer.readInt();
        SuppressorTileEntity.RedstoneMode redstoneMode = buffer.m_130066_(SuppressorTileEntity.RedstoneMode.class);
        return new SuppressorUpdateMessage(pos, type, enabled, range, redstoneMode);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        // Queued so the block entity is read and changed on the server thread rather than the
        // network thread.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player != null && player.f_19853_ != null) {
                // Requests for a position that fails the level's check are dropped silently.
                if (!player.f_19853_.m_46805_(this.pos)) {
                    return;
                }
                // The target is the block centre, the position plus 0.5 on each axis. For example,
                // pos (10, 64, 10) gives (10.5, 64.5, 10.5), and a player measure above 64.0 from
                // it ends the handler.
                if (player.m_20275_(this.pos.m_123341_() + 0.5D, this.pos.m_123342_() + 0.5D, this.pos.m_123343_() + 0.5D) > 64.0D) {
                    return;
                }
                BlockEntity blockEntity = player.f_19853_.m_7702_(this.pos);
                if (blockEntity instanceof SuppressorTileEntity suppressor) {
                    // Stays false when the type has no config and the mode already matches, so no
                    // block update or menu refresh is sent.
                    boolean changed = false;
                    SuppressorTileEntity.Config config = suppressor.getConfig(this.type);
                    // A type with no config leaves enabled and range untouched. The range is
                    // stored as sent, with no bound checked here.
                    if (config != null) {
                        config.setEnabled(this.enabled);
                        config.setRange(this.range);
                        changed = true;
                    }

                    if (suppressor.getRedstoneMode() != this.redstoneMode) {
                        suppressor.setRedstoneMode(this.redstoneMode);
                        changed = true;
                    }

                    if (changed) {
                        suppressor.m_6596_();
                        // The same state is given as both old and new with flag 3, so the block is
                        // re-sent without being changed.
                        player.f_19853_.m_7260_(this.pos, suppressor.m_58900_(), suppressor.m_58900_(), 3);
                        // Only a SuppressorContainer the sender has open is told to refresh.
                        if (player.f_36096_ instanceof SuppressorContainer menu) {
                            menu.m_38946_();
                        }
                    }
                }

            }
        });
        // Marked handled at once, before the queued work has run.
        context.setPacketHandled(true);
        return true;
    }
}
