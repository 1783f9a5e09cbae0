/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class VaultCrateBlock extends Block {
    public VaultCrateBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    public enum Type {
        ;

        public final VaultCrateBlock block;

        Type(VaultCrateBlock block) {
            this.block = block;
        }
    }
}
