/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.BlockHitResult;

public class ServerPlayerGameMode {
    private final ServerPlayer player;

    public ServerPlayerGameMode(ServerPlayer player) {
        this.player = player;
    }

    /** A right click on a block: the block's use first, then placing the held block item. */
    public InteractionResult m_7179_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        BlockState state = level.m_8055_(hit.m_82425_());
        InteractionResult result = state.m_60734_().m_6227_(state, level, hit.m_82425_(), player, hand, hit);
        if (result == InteractionResult.PASS && stack.m_41720_() instanceof BlockItem item) {
            return item.m_40576_(new BlockPlaceContext(player, hand, stack, hit));
        }
        return result;
    }

    /** A player breaking a block: playerWillDestroy, removal, then the loot drops. */
    public boolean m_9280_(BlockPos pos) {
        Level level = player.f_19853_;
        BlockState state = level.m_8055_(pos);
        Block block = state.m_60734_();
        block.m_5707_(level, pos, state, player);
        if (!level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3)) {
            return false;
        }
        block.m_7381_(state, new LootContext.Builder()).forEach(drop -> Block.m_49840_(level, pos, drop));
        return true;
    }
}
