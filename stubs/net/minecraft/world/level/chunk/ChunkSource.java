/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraft.world.level.chunk;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.ChunkPos;

public class ChunkSource {
    public final Map<Long, LevelChunk> chunks = new HashMap<>();

    public LevelChunk m_7131_(int chunkX, int chunkZ) {
        return chunks.get(ChunkPos.m_45589_(chunkX, chunkZ));
    }
}
