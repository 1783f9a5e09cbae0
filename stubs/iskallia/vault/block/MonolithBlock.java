/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.block;

import iskallia.vault.block.entity.MonolithTileEntity;
import iskallia.vault.core.event.CommonEvents;
import iskallia.vault.core.event.common.BlockUseEvent;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;

public class MonolithBlock extends Block implements EntityBlock {
    public static final EnumProperty<State> STATE = EnumProperty.m_61587_("state", State.class);

    public MonolithBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(STATE, State.EXTINGUISHED));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        BlockUseEvent.Data data = CommonEvents.BLOCK_USE.invoke(new BlockUseEvent.Data(BlockUseEvent.Phase.HEAD, level, state, pos, player, hand));
        return data.getResult() != null ? data.getResult() : InteractionResult.PASS;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new MonolithTileEntity(pos, state);
    }

    public enum State {
        EXTINGUISHED,
        LIT
    }
}
