/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
        f_41373_.put(block, this);
    }

    public InteractionResult m_40576_(BlockPlaceContext context) {
        // Places the block's default state and does not itself shrink the stack or play a sound,
        // unlike Minecraft's block placement.
        Level level = context.m_43725_();
        BlockState state = block.m_49966_();
        if (!level.m_7731_(context.m_8083_(), state, 11)) {
            return InteractionResult.FAIL;
        }
        block.m_6402_(level, context.m_8083_(), state, context.m_43723_(), context.m_43722_());
        return InteractionResult.m_19078_(level.f_46443_);
    }

    public Block m_40614_() {
        return block;
    }
}
