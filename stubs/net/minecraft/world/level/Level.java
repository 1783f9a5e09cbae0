/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkSource;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.AABB;

/**
 * Keeps chunks, entities, powered positions and logs of block updates and sounds in memory; a
 * chunk missing from the map reads as air with no block entity, where the game loads it.
 */
public abstract class Level implements BlockGetter {
    public final boolean f_46443_;
    public final List<Entity> entities = new ArrayList<>();
    public final Set<BlockPos> poweredPositions = new HashSet<>();
    public final List<BlockPos> blockUpdates = new ArrayList<>();
    public final List<SoundEvent> playedSounds = new ArrayList<>();
    public long gameTime;
    private final ChunkSource chunkSource = new ChunkSource();
    private final GameRules gameRules = new GameRules();

    protected Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public GameRules m_46469_() {
        return gameRules;
    }

    public ChunkSource m_7726_() {
        return chunkSource;
    }

    public LevelChunk m_46745_(BlockPos pos) {
        ChunkPos chunkPos = new ChunkPos(pos);
        return chunkSource.chunks.computeIfAbsent(ChunkPos.m_45589_(chunkPos.f_45578_, chunkPos.f_45579_), k -> new LevelChunk(this));
    }

    private LevelChunk loadedChunk(BlockPos pos) {
        return chunkSource.m_7131_(pos.m_123341_() >> 4, pos.m_123343_() >> 4);
    }

    public boolean m_46805_(BlockPos pos) {
        return loadedChunk(pos) != null;
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        LevelChunk chunk = loadedChunk(pos);
        return chunk == null ? null : chunk.m_62954_().get(pos);
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        LevelChunk chunk = loadedChunk(pos);
        return chunk == null ? Blocks.f_50016_.m_49966_() : chunk.m_8055_(pos);
    }

    /**
     * Flags are ignored: the state is written with no neighbour, light or client updates, and true
     * means the state changed.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        return m_46745_(pos).m_6978_(pos, state, false) != null;
    }

    public void m_151523_(BlockEntity blockEntity) {
        m_46745_(blockEntity.m_58899_()).m_142169_(blockEntity);
    }

    /** Each block entity of the loaded chunks ticks through the ticker its block gives, if any. */
    protected void m_46463_() {
        for (LevelChunk chunk : List.copyOf(chunkSource.chunks.values())) {
            for (BlockEntity blockEntity : List.copyOf(chunk.m_62954_().values())) {
                tick(blockEntity, m_8055_(blockEntity.m_58899_()));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tick(T blockEntity, BlockState state) {
        BlockEntityTicker<T> ticker = state.m_60734_() instanceof EntityBlock block ? block.m_142354_(this, state, (BlockEntityType<T>) blockEntity.type) : null;
        if (ticker != null) {
            ticker.m_155252_(this, blockEntity.m_58899_(), state, blockEntity);
        }
    }

    /**
     * True only for positions added to poweredPositions, in place of the game's check of
     * neighbouring redstone signals.
     */
    public boolean m_46753_(BlockPos pos) {
        return poweredPositions.contains(pos);
    }

    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        blockUpdates.add(pos.m_7949_());
    }

    public boolean m_7967_(Entity entity) {
        entity.f_19853_ = this;
        return entities.add(entity);
    }

    public long m_46467_() {
        return gameTime;
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playedSounds.add(sound);
    }

    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playedSounds.add(sound);
    }

    public DifficultyInstance m_6436_(BlockPos pos) {
        return new DifficultyInstance();
    }

    public MinecraftServer m_142572_() {
        return null;
    }

    public List<? extends Player> m_6907_() {
        List<Player> players = new ArrayList<>();
        for (Entity entity : entities) {
            if (entity instanceof Player player) {
                players.add(player);
            }
        }
        return players;
    }

    /**
     * creativePlayers is ignored, so creative players are never skipped; in the game the flag
     * decides that.
     */
    public Player m_45924_(double x, double y, double z, double distance, boolean creativePlayers) {
        Player nearest = null;
        double best = -1.0;
        for (Player player : m_6907_()) {
            if (player.m_5833_() || !player.m_6084_()) {
                continue;
            }
            double dist = player.m_20275_(x, y, z);
            if ((distance < 0.0 || dist < distance * distance) && (best == -1.0 || dist < best)) {
                best = dist;
                nearest = player;
            }
        }
        return nearest;
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && entity.m_20191_().m_82381_(box)) {
                T cast = type.cast(entity);
                if (filter.test(cast)) {
                    found.add(cast);
                }
            }
        }
        return found;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return m_6443_(type, box, entity -> !entity.m_5833_());
    }
}
