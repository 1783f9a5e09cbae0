/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.block.entity;

import iskallia.vault.core.event.CommonEvents;
import iskallia.vault.core.event.common.MonolithUpdateEvent;
import iskallia.vault.core.vault.objective.brazier.BrazierBlessing;
import iskallia.vault.init.ModBlocks;
import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class MonolithTileEntity extends BlockEntity {
    private BrazierBlessing blessing;
    private boolean holding;
    private double holdSeconds;
    private double progressSeconds;
    private int holdingTicks;
    private int wavesSpawned;
    private boolean contested;
    private boolean everInside;

    public MonolithTileEntity(BlockPos pos, BlockState state) {
        super(ModBlocks.MONOLITH_TILE_ENTITY, pos, state);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, MonolithTileEntity tile) {
        CommonEvents.MONOLITH_UPDATE.invoke(new MonolithUpdateEvent.Data(level, state, tile, pos));
    }

    public Optional<BrazierBlessing> getBlessing() {
        return Optional.ofNullable(blessing);
    }

    public void setBlessing(BrazierBlessing blessing) {
        this.blessing = blessing;
        m_6596_();
    }

    public void startHold(double seconds) {
        holding = true;
        holdSeconds = seconds;
        progressSeconds = 0.0D;
        holdingTicks = 0;
        wavesSpawned = 0;
        contested = false;
        everInside = false;
        m_6596_();
    }

    public void advanceHold(double deltaSeconds, boolean playerInside, boolean mobInside, boolean sync) {
        holdingTicks++;
        progressSeconds = Math.max(0.0D, Math.min(holdSeconds, progressSeconds + deltaSeconds / 20.0D));
        contested = mobInside;
        everInside |= playerInside;
        if (sync) {
            m_6596_();
        }
    }

    public void stopHold() {
        holding = false;
        progressSeconds = 0.0D;
        holdingTicks = 0;
        contested = false;
        m_6596_();
    }

    public void markWaveSpawned() {
        wavesSpawned++;
    }

    public boolean isHolding() {
        return holding;
    }

    public int getHoldingTicks() {
        return holdingTicks;
    }

    public boolean isContested() {
        return contested;
    }

    public double getHoldSeconds() {
        return holdSeconds;
    }

    public double getProgressSeconds() {
        return progressSeconds;
    }

    public int getWavesSpawned() {
        return wavesSpawned;
    }

    public boolean wasEverInside() {
        return everInside;
    }
}
