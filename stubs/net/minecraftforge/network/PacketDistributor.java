/* Stand-in for Forge 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraftforge.network;

import java.util.function.Supplier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.chunk.LevelChunk;

public class PacketDistributor<T> {
    public static final PacketDistributor<LevelChunk> TRACKING_CHUNK = new PacketDistributor<>();
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();

    /**
     * Only pairs distributor and input; Forge's target also holds the sending logic.
     */
    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(this, input);
    }

    public static class PacketTarget {
        public final PacketDistributor<?> distributor;
        public final Supplier<?> input;

        public PacketTarget(PacketDistributor<?> distributor, Supplier<?> input) {
            this.distributor = distributor;
            this.input = input;
        }
    }
}
