/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.core.event.common;

import iskallia.vault.core.event.Event;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockUseEvent extends Event<BlockUseEvent.Data> {
    public BlockUseEvent() {
    }

    private BlockUseEvent(BlockUseEvent parent, Predicate<Data> filter) {
        super(parent, filter);
    }

    public BlockUseEvent in(Level world) {
        return new BlockUseEvent(this, data -> data.getWorld() == world);
    }

    public BlockUseEvent at(Phase phase) {
        return new BlockUseEvent(this, data -> data.phase == phase);
    }

    public BlockUseEvent of(Block block) {
        return new BlockUseEvent(this, data -> data.getState().m_60734_() == block);
    }

    public enum Phase {
        HEAD,
        TAIL
    }

    public static class Data {
        private final Phase phase;
        private final Level world;
        private final BlockState state;
        private final BlockPos pos;
        private final Player player;
        private final InteractionHand hand;
        private InteractionResult result;

        public Data(Phase phase, Level world, BlockState state, BlockPos pos, Player player, InteractionHand hand) {
            this.phase = phase;
            this.world = world;
            this.state = state;
            this.pos = pos;
            this.player = player;
            this.hand = hand;
        }

        public Level getWorld() {
            return world;
        }

        public BlockState getState() {
            return state;
        }

        public BlockPos getPos() {
            return pos;
        }

        public Player getPlayer() {
            return player;
        }

        public InteractionHand getHand() {
            return hand;
        }

        public InteractionResult getResult() {
            return result;
        }

        public void setResult(InteractionResult result) {
            this.result = result;
        }
    }
}
