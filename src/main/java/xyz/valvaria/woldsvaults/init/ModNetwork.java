/*
 * The mod's network channel and the registration of its messages, each in the form it is written.
 */
package xyz.valvaria.woldsvaults.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import xyz.valvaria.woldsvaults.WoldsVaults;
import xyz.valvaria.woldsvaults.api.util.GameruleHelper;
import xyz.valvaria.woldsvaults.network.message.SuppressorUpdateMessage;
import xyz.valvaria.woldsvaults.network.message.VaultRodAttackMessage;
import xyz.valvaria.woldsvaults.network.packets.ClientboundBackpackContentsRefreshPacket;
import xyz.valvaria.woldsvaults.network.packets.DepositBackpackPacket;
import xyz.valvaria.woldsvaults.network.packets.ServerboundSetBooleanGamerulePacket;
import xyz.valvaria.woldsvaults.network.packets.ServerboundSwitchWorkstationPacket;

public class ModNetwork {
    /**
     * Both acceptance predicates compare the other side's version string with this one using
     * equals. A peer that reports any other string is not accepted on the channel.
     */
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation(WoldsVaults.MOD_ID, "main"),
            () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    /**
     * The next message discriminator. init raises it once per message, so the first message gets 0
     * and the seventh gets 6. A second init call would continue from 7 instead of starting again
     * at 0.
     */
    private static int id;

    /**
     * Discriminators follow the order of these calls, so both sides must register the same
     * messages in the same order. Appending a new message at the end keeps the earlier ids.
     * SuppressorUpdateMessage decodes through its constructor, and the others use a static decode.
     */
    public static void init() {
        CHANNEL.registerMessage(id++, SuppressorUpdateMessage.class, SuppressorUpdateMessage::encode, SuppressorUpdateMessage::new, SuppressorUpdateMessage::handle);
        CHANNEL.registerMessage(id++, VaultRodAttackMessage.class, VaultRodAttackMessage::encode, VaultRodAttackMessage::decode, VaultRodAttackMessage::handle);
        CHANNEL.registerMessage(id++, ClientboundBackpackContentsRefreshPacket.class, ClientboundBackpackContentsRefreshPacket::encode,
                ClientboundBackpackContentsRefreshPacket::decode, ClientboundBackpackContentsRefreshPacket::handle);
        CHANNEL.registerMessage(id++, DepositBackpackPacket.class, DepositBackpackPacket::encode, DepositBackpackPacket::decode, DepositBackpackPacket::handle);
        CHANNEL.registerMessage(id++, ServerboundSetBooleanGamerulePacket.class, ServerboundSetBooleanGamerulePacket::encode,
                ServerboundSetBooleanGamerulePacket::decode, ServerboundSetBooleanGamerulePacket::handle);
        CHANNEL.registerMessage(id++, ServerboundSwitchWorkstationPacket.class, ServerboundSwitchWorkstationPacket::encode,
                ServerboundSwitchWorkstationPacket::decode, ServerboundSwitchWorkstationPacket::handle);
        CHANNEL.registerMessage(id++, GameruleHelper.SyncMessage.class, GameruleHelper.SyncMessage::encode, GameruleHelper.SyncMessage::decode,
                GameruleHelper.SyncMessage::handle);
    }

    /**
     * The message's class must be one registered in init, or the channel has no encoder for it.
     */
    public static void sendToServer(Object message) {
        CHANNEL.sendToServer(message);
    }
}
