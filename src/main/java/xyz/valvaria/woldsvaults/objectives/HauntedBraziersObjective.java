/*
 * Runs a vault objective built on monolith blocks. Using an extinguished one rolls a modifier
 * blessing from a pool chosen by the current heat tier, then starts a HauntedBrazierHold on that
 * block. initServer registers three event handlers that share the vault and this objective's data.
 * Both the block-use handler and the periodic monolith update fill the monolith's stored blessing
 * through rollBlessing, so whichever runs first decides it. COUNT against TARGET gates the rest:
 * until the target is reached only this objective is active, and afterwards ticking and activity
 * pass to the CHILDREN objectives.
 */
package xyz.valvaria.woldsvaults.objectives;

import iskallia.vault.VaultMod;
import iskallia.vault.block.MonolithBlock;
import iskallia.vault.block.entity.MonolithTileEntity;
import iskallia.vault.config.MonolithConfig;
import iskallia.vault.core.Version;
import iskallia.vault.core.data.key.SupplierKey;
import iskallia.vault.core.event.CommonEvents;
import iskallia.vault.core.event.common.BlockUseEvent;
import iskallia.vault.core.random.ChunkRandom;
import iskallia.vault.core.vault.Modifiers;
import iskallia.vault.core.vault.Vault;
import iskallia.vault.core.vault.VaultLevel;
import iskallia.vault.core.vault.modifier.spi.VaultModifier;
import iskallia.vault.core.vault.objective.MonolithObjective;
import iskallia.vault.core.vault.objective.Objective;
import iskallia.vault.core.vault.objective.brazier.BrazierBlessing;
import iskallia.vault.core.vault.objective.brazier.BrazierHeatTier;
import iskallia.vault.core.vault.player.Listener;
import iskallia.vault.core.vault.player.Listeners;
import iskallia.vault.core.vault.player.Runner;
import iskallia.vault.core.world.storage.VirtualWorld;
import iskallia.vault.init.ModBlocks;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import xyz.valvaria.woldsvaults.api.util.ObjectiveHelper;
import xyz.valvaria.woldsvaults.init.ModConfigs;
import xyz.valvaria.woldsvaults.objectives.haunted_braziers.HauntedBrazierHold;

public class HauntedBraziersObjective extends MonolithObjective {
    public static final SupplierKey<Objective> E_KEY = SupplierKey.of("haunted_braziers", Objective.class)
            .with(Version.v1_12, HauntedBraziersObjective::new);
    public static final ResourceLocation HAUNTED_HUD = VaultMod.id("textures/gui/monolith/haunted_hud.png");

    /** Seed salt for the blessing roll, offset by the heat tier. */
    private static final long BLESSING_SEED_SALT = 90039737L;
    /**
     * Upper bound on draws in rollBlessing; if every draw lands on a capped modifier, the roll
     * gives up and returns empty.
     */
    private static final int MAX_BLESSING_ROLLS = 8;
    /** Server ticks between proximity-roll checks on a single inactive brazier. */
    private static final long ROLL_CHECK_INTERVAL_TICKS = 10L;

    /**
     * Sets no values; the parameterised constructor, reached through of, is what fills COUNT,
     * TARGET and the rest.
     */
    public HauntedBraziersObjective() {}

    protected HauntedBraziersObjective(int target, float objProb) {
        this.set(COUNT, 0);
        this.set(TARGET, target);
        // BASE_TARGET keeps the unscaled target so tickServer can recompute TARGET every tick
        // without compounding the increase.
        this.set(BASE_TARGET, target);
        this.set(OBJECTIVE_PROBABILITY, objProb);
        this.set(HEAT, 0);
    }

    public static HauntedBraziersObjective of(int target, float objProb) {
        return new HauntedBraziersObjective(target, objProb);
    }

    @Override
    public SupplierKey<Objective> getKey() {
        return E_KEY;
    }

    @Override
    public void initServer(VirtualWorld world, Vault vault) {
        ObjectiveHelper.handleAddingNormalizedToVault(vault, world);

        // The handler is registered on a shared event, so the vault check keeps other vaults'
        // pieces from getting this probability.
        CommonEvents.OBJECTIVE_PIECE_GENERATION.register(this, data -> {
            if (data.getVault() == vault) {
                this.ifPresent(OBJECTIVE_PROBABILITY, data::setProbability);
            }
        });

        this.registerObjectiveTemplate(world, vault);

        CommonEvents.BLOCK_USE.in(world).at(BlockUseEvent.Phase.HEAD).of(ModBlocks.MONOLITH).register(this, data -> {
            // Off-hand use is reported as SUCCESS and does nothing else, so only the main-hand use
            // reaches the logic below.
            if (data.getHand() != InteractionHand.MAIN_HAND) {
                data.setResult(InteractionResult.SUCCESS);
                return;
            }

            BlockState state = data.getState();
            if (state.m_61143_(MonolithBlock.STATE) != MonolithBlock.State.EXTINGUISHED) {
                return;
            }

            Listeners listeners = vault.get(Vault.LISTENERS);
            // Only players whose priority for this objective is 0 may start a hold; others fall
            // through with the result untouched.
            if (listeners.getObjectivePriority(data.getPlayer().m_142081_(), this) != 0) {
                return;
            }

            BlockEntity tile = data.getWorld().m_7702_(data.getPos());
            if (!(tile instanceof MonolithTileEntity monolith)) {
                return;
            }

            // From here on the use counts as handled, even when a hold is already running.
            data.setResult(InteractionResult.SUCCESS);

            if (monolith.isHolding()) {
                return;
            }

            // Reuse any blessing already rolled by the proximity roll.
            if (monolith.getBlessing().isEmpty()) {
                rollBlessing(vault, data.getPos()).ifPresent(monolith::setBlessing);
            }

            // If no blessing could be rolled (missing pool, or every draw capped), no hold starts,
            // yet the use stays SUCCESS.
            if (monolith.getBlessing().isPresent()) {
                HauntedBrazierHold.start(world, vault, this, monolith, data.getPos());
            }
        });

        CommonEvents.MONOLITH_UPDATE.register(this, data -> {
            // Updates from other worlds are ignored, since the handler is bound to this vault's
            // world.
            if (data.getWorld() != world) {
                return;
            }
            if (data.getState().m_61143_(MonolithBlock.STATE) != MonolithBlock.State.EXTINGUISHED) {
                return;
            }

            MonolithTileEntity monolith = data.getEntity();
            // A running hold is advanced on every update. Otherwise an empty blessing is
            // pre-rolled only when the game time plus a value from the position is a multiple of
            // 10. For example, a sum of 40 checks and 41 waits, so braziers at different positions
            // search for players on different ticks.
            if (monolith.isHolding()) {
                HauntedBrazierHold.tick(world, vault, this, monolith, data.getPos());
            } else if (monolith.getBlessing().isEmpty()
                    && (world.m_46467_() + data.getPos().m_121878_()) % ROLL_CHECK_INTERVAL_TICKS == 0L
                    && isPlayerNear(world, data.getPos())) {
                rollBlessing(vault, data.getPos()).ifPresent(monolith::setBlessing);
            }
        });

        // Children are initialised after this objective's own handlers are in place.
        this.get(CHILDREN).forEach(objective -> objective.initServer(world, vault));
    }

    /**
     * Whether any player is within the configured roll distance of the centre of the given block.
     */
    private boolean isPlayerNear(VirtualWorld world, BlockPos pos) {
        double distance = ModConfigs.HAUNTED_BRAZIERS.getRollNearDistance();
        // The search starts from the block centre, hence the +0.5 on each coordinate; a non-null
        // result within the configured distance counts as near.
        return world.m_45924_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, distance, false) != null;
    }

    /**
     * Rolls a blessing from the pool of the tier matching the current heat, skipping modifiers that have
     * reached their blessing cap.
     *
     * @return the roll, or empty if the pool is missing or no uncapped candidate was rolled
     */
    public Optional<BrazierBlessing> rollBlessing(Vault vault, BlockPos pos) {
        MonolithConfig config = iskallia.vault.init.ModConfigs.MONOLITH;
        // Heat picks the tier and the tier picks the pool; with no pool for that tier nothing is
        // rolled.
        BrazierHeatTier brazierHeatTier = config.tierAt(this.getHeat());
        Optional<ResourceLocation> poolId = config.poolFor(brazierHeatTier);
        if (poolId.isEmpty()) {
            return Optional.empty();
        }

        int level = vault.get(Vault.LEVEL).getOr(VaultLevel.VALUE, 0);
        ChunkRandom random = ChunkRandom.any();
        // Seeding from the vault seed, position and tier makes the draws repeatable: the same
        // brazier at the same tier yields the same sequence, while another tier shifts the salt.
        random.setBlockSeed(vault.get(Vault.SEED), pos, BLESSING_SEED_SALT + brazierHeatTier.ordinal());

        MonolithConfig.LevelEntry levelEntry = config.forLevel(level);

        // Each pass draws again from the same generator, so a later pass can pick a different
        // modifier after a capped one; an empty draw ends the roll at once.
        for (int i = 0; i < MAX_BLESSING_ROLLS; i++) {
            Optional<VaultModifier<?>> pick = iskallia.vault.init.ModConfigs.VAULT_MODIFIER_POOLS
                    .getRandom(poolId.get(), level, random).stream().findFirst();
            if (pick.isEmpty()) {
                return Optional.empty();
            }

            ResourceLocation modifierName = pick.get().getId();

            if (isHauntedBlessingCapped(vault, modifierName)) {
                continue;
            }

            // Stacks come from the level entry's roll for this modifier, else 1; Math.max keeps at
            // least 1, so a rolled 0 becomes 1.
            int stacks = levelEntry.blessingStacks(modifierName)
                    .map(roll -> roll.get(random))
                    .orElse(1);
            return Optional.of(new BrazierBlessing(modifierName, Math.max(1, stacks), brazierHeatTier));
        }

        return Optional.empty();
    }

    private boolean isHauntedBlessingCapped(Vault vault, ResourceLocation modifierName) {
        // Modifiers without a configured cap are never capped. With a cap of 2 and two
        // brazier-group entries already present, 2 >= 2 skips the modifier.
        return ModConfigs.HAUNTED_BRAZIERS.blessingCap(modifierName)
                .map(cap -> stacksFromBraziers(vault, modifierName) >= cap)
                .orElse(false);
    }

    /** Number of brazier-granted entries of the given modifier already in the vault. */
    private static long stacksFromBraziers(Vault vault, ResourceLocation modifierName) {
        // Each matching entry counts as one, and only entries whose context group equals
        // BRAZIER_MODIFIER_GROUP are counted; entries without a group are ignored.
        return vault.get(Vault.MODIFIERS).getEntries().stream()
                .filter(e -> modifierName.equals(e.get(Modifiers.Entry.MODIFIER)))
                .filter(e -> e.getContext().getGroup()
                        .map(BRAZIER_MODIFIER_GROUP::equals)
                        .orElse(false))
                .count();
    }

    @Override
    public void tickServer(VirtualWorld world, Vault vault) {
        this.ifPresent(BASE_TARGET, base -> {
            double increase = CommonEvents.OBJECTIVE_TARGET.invoke(world, vault, 0.0D).getIncrease();
            // For example, a base of 10 and an increase of 0.25 give round(12.5) = 13.
            this.set(TARGET, (int) Math.round(base * (1.0D + increase)));
        });

        // Children only tick once the count has reached the target.
        if (this.get(COUNT) >= this.get(TARGET)) {
            this.get(CHILDREN).forEach(objective -> objective.tickServer(world, vault));
        }
    }

    @Override
    public void tickListener(VirtualWorld world, Vault vault, Listener listener) {
        // A negative priority means the listener has not joined this objective yet, so it is
        // added.
        if (listener.getPriority(this) < 0) {
            listener.addObjective(vault, this);
        }

        // Only Runner listeners get the superclass tick, and only after the target is reached.
        if (listener instanceof Runner && this.get(COUNT) >= this.get(TARGET)) {
            super.tickListener(world, vault, listener);
        }
    }

    @Override
    public boolean isActive(VirtualWorld world, Vault vault, Objective objective) {
        // Before completion this objective alone is active, which hides the children. After it,
        // activity is whatever any child reports, and with no children nothing is active.
        if (this.get(COUNT) < this.get(TARGET)) {
            return objective == this;
        }

        for (Objective child : this.get(CHILDREN)) {
            if (child.isActive(world, vault, objective)) {
                return true;
            }
        }

        return false;
    }
}
