/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class MonolithBlock extends Block {
    public static final EnumProperty<State> STATE = EnumProperty.m_61587_("state", State.class);

    public MonolithBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(STATE, State.EXTINGUISHED));
    }

    public enum State {
        EXTINGUISHED,
        LIT
    }
}
