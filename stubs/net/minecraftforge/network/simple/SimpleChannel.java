/* Stand-in for Forge 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.server.ServerLifecycleHooks;

public class SimpleChannel {
    private final Map<Integer, Message<?>> byIndex = new HashMap<>();
    private final Map<Class<?>, Message<?>> byClass = new LinkedHashMap<>();
    private final ResourceLocation name;

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public ResourceLocation getName() {
        return name;
    }

    public Set<Class<?>> messageTypes() {
        return byClass.keySet();
    }

    public <MSG> void registerMessage(int index, Class<MSG> type, BiConsumer<MSG, FriendlyByteBuf> encoder,
                                      Function<FriendlyByteBuf, MSG> decoder,
                                      BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
        Message<MSG> message = new Message<>(index, encoder, decoder, handler);
        byIndex.put(index, message);
        byClass.put(type, message);
    }

    public <MSG> void sendToServer(MSG message) {
        LocalPlayer client = Minecraft.m_91087_().f_91074_;
        // Encodes, decodes and handles the message at once in this process, with the server player
        // matching the client's id as sender, where Forge sends it over the connection.
        deliver(message, ServerLifecycleHooks.getCurrentServer().m_6846_().m_11259_(client.m_142081_()));
    }

    /** Over the loopback, a message to a player reaches the client when that player is its local player. */
    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        LocalPlayer client = Minecraft.m_91087_().f_91074_;
        // Only PLAYER targets aimed at the local player are delivered; other targets such as
        // TRACKING_CHUNK send nothing, unlike Forge.
        if (target.distributor == PacketDistributor.PLAYER && client != null
                && ((ServerPlayer) target.input.get()).m_142081_().equals(client.m_142081_())) {
            deliver(message, null);
        }
    }

    @SuppressWarnings("unchecked")
    private <MSG> void deliver(MSG message, ServerPlayer sender) {
        Message<MSG> codec = (Message<MSG>) byClass.get(message.getClass());
        if (codec == null) {
            throw new IllegalArgumentException("Unregistered message " + message.getClass().getName());
        }
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        buffer.writeByte(codec.index);
        codec.encoder.accept(message, buffer);
        Message<MSG> received = (Message<MSG>) byIndex.get((int) buffer.readUnsignedByte());
        MSG decoded = received.decoder.apply(buffer);
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        received.handler.accept(decoded, () -> context);
    }

    private record Message<MSG>(int index, BiConsumer<MSG, FriendlyByteBuf> encoder,
                                Function<FriendlyByteBuf, MSG> decoder,
                                BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
    }
}
