/*
 * A block whose block entity is also the provider of its menu: using the block on the server opens
 * that menu, with the block position as extra data for the client-side menu. The vault salvager
 * and the weaving station are such blocks; the salvager is ticked on the server and drops what it
 * holds when it is broken.
 */
package xyz.valvaria.woldsvaults.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import xyz.valvaria.woldsvaults.blocks.tiles.VaultSalvagerTileEntity;
import xyz.valvaria.woldsvaults.init.ModBlocks;

public class StationBlock extends BaseEntityBlock {
    private final BlockEntityType.BlockEntitySupplier<?> blockEntity;

    public StationBlock(BlockBehaviour.Properties properties, BlockEntityType.BlockEntitySupplier<?> blockEntity) {
        super(properties);
        this.blockEntity = blockEntity;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!level.f_46443_ && level.m_7702_(pos) instanceof MenuProvider menu) {
            NetworkHooks.openGui((ServerPlayer) player, menu, pos);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return this.blockEntity.m_155267_(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        return level.f_46443_ ? null : m_152132_(type, ModBlocks.VAULT_SALVAGER_BLOCK_ENTITY_TYPE, VaultSalvagerTileEntity::tick);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        if (state.m_60734_() != newState.m_60734_() && level.m_7702_(pos) instanceof VaultSalvagerTileEntity salvager) {
            for (int i = 0; i < salvager.getItems().getSlots(); i++) {
                Block.m_49840_(level, pos, salvager.getItems().getStackInSlot(i));
            }
        }
        super.m_6810_(state, level, pos, newState, isMoving);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }
}
