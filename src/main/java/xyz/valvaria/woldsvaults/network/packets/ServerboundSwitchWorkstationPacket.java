/*
 * Switches a player to the screen of a workstation at a given position while keeping the item on
 * their cursor. The client sends only the block position. The server checks that position and
 * confirms through WorkstationTabs that the block there is a workstation. It then opens a menu
 * from the block state's provider or, failing that, from a block entity that provides one. A
 * non-empty cursor stack is taken off the old menu before opening and put onto the new one
 * afterwards. A slot packet with -1, -1, -1 shows it on the client's cursor.
 */
package xyz.valvaria.woldsvaults.network.packets;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.game.ClientboundContainerSetSlotPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;

import xyz.valvaria.woldsvaults.api.core.workstation.WorkstationTabs;

public class ServerboundSwitchWorkstationPacket {
    private final BlockPos pos;

    public ServerboundSwitchWorkstationPacket(BlockPos pos) {
        this.pos = pos;
    }

    public static void encode(ServerboundSwitchWorkstationPacket packet, FriendlyByteBuf buf) {
        buf.m_130064_(packet.pos);
    }

    public static ServerboundSwitchWorkstationPacket decode(FriendlyByteBuf buf) {
        return new ServerboundSwitchWorkstationPacket(buf.m_130135_());
    }

    public static void handle(ServerboundSwitchWorkstationPacket packet, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer sender = ctx.get().getSender();
            if (sender == null) return;

            Level world = sender.m_20193_();
            // Positions that fail the level's check are ignored.
            if (!world.m_46805_(packet.pos)) return;

            BlockState state = world.m_8055_(packet.pos);
            boolean isWorkstation = WorkstationTabs.isWorkstation(state.m_60734_());
            if(!isWorkstation) return;

            // If the player is holding an item (e.g., cursor item in container), save it
            ItemStack heldStack = sender.f_36096_.m_142621_();
            // Cleared before the menu changes, so until it is restored the stack is held only in
            // heldStack.
            if (!heldStack.m_41619_()) {
                sender.f_36096_.m_142503_(ItemStack.f_41583_);
            }

            // Open new container menu
            MenuProvider provider = state.m_60750_(world, packet.pos);
            // The block state's provider is tried first; the block entity is used only when that
            // is null.
            if (provider != null) {
                NetworkHooks.openGui(sender, provider, packet.pos);
            } else {
                BlockEntity blockEntity = world.m_7702_(packet.pos);
                if (blockEntity instanceof MenuProvider beProvider) {
                    NetworkHooks.openGui(sender, beProvider, packet.pos);
                }
            }

            // Restore held item to the cursor of the new menu
            if (!heldStack.m_41619_()) {
                sender.f_36096_.m_142503_(heldStack);
                sender.f_8906_.m_141995_(new ClientboundContainerSetSlotPacket(-1, -1, -1, heldStack));
            }
        });
        // Marked handled right away, before the queued work runs.
        ctx.get().setPacketHandled(true);
    }
}
