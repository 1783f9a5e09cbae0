/*
 * Block entity of a time-trial trophy. It holds the result the trophy was awarded for (the
 * runner's name and time), read from the placed item's TrophyData compound, saved and loaded with
 * the block entity and sent to the client so picking the block keeps it.
 */
package xyz.valvaria.woldsvaults.blocks.tiles;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import xyz.valvaria.woldsvaults.init.ModBlocks;

public class TimeTrialTrophyBlockEntity extends BlockEntity {
    private static final String DATA_KEY = "TrophyData";

    private TrophyData data;

    public TimeTrialTrophyBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlocks.TIME_TRIAL_TROPHY_BLOCK_ENTITY_TYPE, pos, state);
    }

    /** An item without TrophyData leaves the trophy without a result. */
    public void readFromItem(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_(DATA_KEY)) {
            this.data = TrophyData.fromNbt(tag.m_128469_(DATA_KEY));
            this.m_6596_();
        }
    }

    @Nullable
    public TrophyData getData() {
        return this.data;
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        if (this.data != null) {
            tag.m_128365_(DATA_KEY, this.data.toNbt());
        }
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        this.data = tag.m_128441_(DATA_KEY) ? TrophyData.fromNbt(tag.m_128469_(DATA_KEY)) : null;
    }

    @Override
    public CompoundTag m_5995_() {
        return this.m_187482_();
    }

    @Override
    public Packet<ClientGamePacketListener> m_183216_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    /** A time-trial result: who ran it and the time it took, in ticks. */
    public record TrophyData(String playerName, int timeTicks) {
        public CompoundTag toNbt() {
            CompoundTag tag = new CompoundTag();
            tag.m_128359_("PlayerName", this.playerName);
            tag.m_128405_("TimeTicks", this.timeTicks);
            return tag;
        }

        public static TrophyData fromNbt(CompoundTag tag) {
            return new TrophyData(tag.m_128461_("PlayerName"), tag.m_128451_("TimeTicks"));
        }
    }
}
