/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.core.random;

import java.util.Random;
import net.minecraft.core.BlockPos;

public class ChunkRandom extends Random {
    public static ChunkRandom any() {
        return new ChunkRandom();
    }

    public void setBlockSeed(long worldSeed, BlockPos pos, long salt) {
        setSeed(worldSeed + pos.m_123341_() * 341873128712L + pos.m_123342_() * 132897987541L
                + pos.m_123343_() * 42317861L + salt);
    }
}
