/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraft.world.level.chunk;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Keeps states and block entities per position; placing a state runs the old block's m_6810_ on
 * the server side but never a placement hook on the new block, which the game runs there too.
 */
public class LevelChunk {
    private final Level level;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public boolean unsaved;

    public LevelChunk(Level level) {
        this.level = level;
    }

    public Map<BlockPos, BlockEntity> m_62954_() {
        return blockEntities;
    }

    public BlockState m_8055_(BlockPos pos) {
        return states.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    public BlockState m_6978_(BlockPos pos, BlockState state, boolean isMoving) {
        BlockState old = m_8055_(pos);
        if (old == state) {
            return null;
        }
        BlockPos key = pos.m_7949_();
        states.put(key, state);
        unsaved = true;
        if (!level.f_46443_) {
            old.m_60734_().m_6810_(old, level, key, state, isMoving);
        }
        if (old.m_60734_() != state.m_60734_()) {
            BlockEntity removed = blockEntities.remove(key);
            if (removed != null) {
                removed.m_7651_();
            }
            if (state.m_60734_() instanceof EntityBlock entityBlock) {
                BlockEntity created = entityBlock.m_142194_(key, state);
                if (created != null) {
                    m_142169_(created);
                }
            }
        } else if (blockEntities.get(key) != null) {
            blockEntities.get(key).m_155250_(state);
        }
        return old;
    }

    public void m_142169_(BlockEntity blockEntity) {
        blockEntity.m_142339_(level);
        BlockEntity old = blockEntities.put(blockEntity.m_58899_().m_7949_(), blockEntity);
        if (old != null && old != blockEntity) {
            old.m_7651_();
        }
    }
}
