/*
 * Trophy block that keeps its TrophyData NBT as it moves between item and block. Placing copies
 * the item's data into the TimeTrialTrophyBlockEntity. Picking and breaking build an item that
 * carries the entity's data under the TrophyData key. The loot result is an empty list, so the
 * only drop is the one made when a player breaks the block.
 */
package xyz.valvaria.woldsvaults.blocks;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.HitResult;

import xyz.valvaria.woldsvaults.blocks.tiles.TimeTrialTrophyBlockEntity;

public class TimeTrialTrophyBlock extends Block implements EntityBlock {

    public TimeTrialTrophyBlock(BlockBehaviour.Properties props) {
        // Properties are set to no occlusion, so faces of neighbouring blocks behind the trophy
        // still render.
        super(props.m_60955_());
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new TimeTrialTrophyBlockEntity(pos, state);
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        // Only the server-side block entity is filled from the placed item stack.
        if (!level.f_46443_) {
            BlockEntity be = level.m_7702_(pos);
            if (be instanceof TimeTrialTrophyBlockEntity trophy) {
                trophy.readFromItem(stack);
            }
        }
    }

    @Override
    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter level, BlockPos pos, Player player) {
        ItemStack stack = new ItemStack(this);
        BlockEntity be = level.m_7702_(pos);
        // Without data a plain trophy item is returned.
        if (be instanceof TimeTrialTrophyBlockEntity trophy && trophy.getData() != null) {
            stack.m_41784_().m_128365_("TrophyData", trophy.getData().toNbt());
        }
        return stack;
    }

    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        BlockEntity be = level.m_7702_(pos);
        // The drop is made before the superclass call, while the block entity can still be read.
        if (!level.f_46443_ && be instanceof TimeTrialTrophyBlockEntity trophy) {
            ItemStack drop = new ItemStack(this);
            if (trophy.getData() != null) {
                drop.m_41784_().m_128365_("TrophyData", trophy.getData().toNbt());
            }
            m_49840_(level, pos, drop);
        }
        super.m_5707_(level, pos, state, player);
    }

    @Override
    public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
        // Returning no drops avoids a second, data-less copy beside the manual drop; breaks not
        // caused by a player therefore yield no item.
        return Collections.emptyList();
    }

}
