/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.core.event.common;

import iskallia.vault.block.entity.MonolithTileEntity;
import iskallia.vault.core.event.Event;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class MonolithUpdateEvent extends Event<MonolithUpdateEvent.Data> {
    public static class Data {
        private final Level world;
        private final BlockState state;
        private final MonolithTileEntity entity;
        private final BlockPos pos;

        public Data(Level world, BlockState state, MonolithTileEntity entity, BlockPos pos) {
            this.world = world;
            this.state = state;
            this.entity = entity;
            this.pos = pos;
        }

        public Level getWorld() {
            return world;
        }

        public BlockState getState() {
            return state;
        }

        public MonolithTileEntity getEntity() {
            return entity;
        }

        public BlockPos getPos() {
            return pos;
        }
    }
}
