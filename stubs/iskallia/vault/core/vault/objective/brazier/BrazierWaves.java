/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.core.vault.objective.brazier;

import iskallia.vault.core.random.ChunkRandom;
import iskallia.vault.core.vault.Vault;
import iskallia.vault.core.world.storage.VirtualWorld;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

public final class BrazierWaves {
    public static final List<EntityType<?>> WAVE_MOBS = new ArrayList<>();
    private static final String BRAZIER_MOB_TAG = "the_vault:brazier_mob";
    private static final double SPAWN_RADIUS = 6.0D;

    public static void spawnWave(VirtualWorld world, Vault vault, BlockPos pos, int count) {
        if (WAVE_MOBS.isEmpty()) {
            return;
        }
        ChunkRandom random = ChunkRandom.any();
        random.setBlockSeed(vault.getOr(Vault.SEED, 0L), pos, world.m_46467_());
        for (int i = 0; i < count; i++) {
            Entity entity = WAVE_MOBS.get(random.nextInt(WAVE_MOBS.size())).m_20615_(world);
            if (entity instanceof Mob mob) {
                double angle = Math.PI * 2.0D * i / count;
                mob.m_7678_(pos.m_123341_() + 0.5D + Math.cos(angle) * SPAWN_RADIUS, pos.m_123342_(),
                        pos.m_123343_() + 0.5D + Math.sin(angle) * SPAWN_RADIUS, random.nextFloat() * 360.0F, 0.0F);
                mob.m_19880_().add(BRAZIER_MOB_TAG);
                world.m_7967_(mob);
            }
        }
    }

    public static boolean isBrazierMob(Mob mob) {
        return mob.m_19880_().contains(BRAZIER_MOB_TAG);
    }
}
