/* Stand-in for Forge 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraftforge.network;

import java.util.function.Supplier;
import net.minecraft.world.level.chunk.LevelChunk;

public class PacketDistributor<T> {
    public static final PacketDistributor<LevelChunk> TRACKING_CHUNK = new PacketDistributor<>();

    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(this, input);
    }

    public static class PacketTarget {
        private final PacketDistributor<?> distributor;
        private final Supplier<?> input;

        public PacketTarget(PacketDistributor<?> distributor, Supplier<?> input) {
            this.distributor = distributor;
            this.input = input;
        }
    }
}
