/*
 * Block backed by a SuppressorTileEntity that opens the suppressor's options menu when a player
 * uses it. On the server the menu is built from the block entity and its data access object.
 * NetworkHooks sends the open request with the block position as extra data for the client-side
 * menu.
 */
package xyz.valvaria.woldsvaults.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

import xyz.valvaria.woldsvaults.blocks.containers.SuppressorContainer;
import xyz.valvaria.woldsvaults.blocks.tiles.SuppressorTileEntity;

public class SuppressorBlock extends BaseEntityBlock {
    public SuppressorBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Menus are opened only on the server; the client side just reports the interaction.
        if (!(level.f_46443_)) {
            BlockEntity blockEntity = level.m_7702_(pos);
            // If the block entity is missing or of another type nothing opens, but the interaction
            // is still treated as handled.
            if (blockEntity instanceof SuppressorTileEntity suppressor) {
                MenuProvider containerProvider = new SimpleMenuProvider(
                        (id, inv, p) -> new SuppressorContainer(id, inv, suppressor, suppressor.getDataAccess()),
                        new TextComponent("Suppressor Options")
                );

                NetworkHooks.openGui((ServerPlayer) player, containerProvider, pos);
            }
        }

        // Gives success on the client and consume on the server, so the interaction is not passed
        // on to other handlers.
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        return new SuppressorTileEntity(blockPos, blockState);
    }

    @Override
    public RenderShape m_7514_(BlockState blockState) {
        // BaseEntityBlock defaults to an invisible render shape, so MODEL is needed for the
        // block's model to draw.
        return RenderShape.MODEL;
    }

}
