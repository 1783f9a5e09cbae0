/*
 * Runs the timed hold that lights a haunted brazier. start opens the hold and spawns the first
 * ghost wave. tick is then called repeatedly to move progress up or down and to request the second
 * wave, and it ends the hold through light or goCold. Presence is a cylinder test around the
 * brazier's block centre, applied to players and to tagged wave mobs. Per-brazier tick counters
 * and ring boxes live in shared static maps, and every exit path clears the counters.
 */
package xyz.valvaria.woldsvaults.objectives.haunted_braziers;

import iskallia.vault.block.MonolithBlock;
import iskallia.vault.block.entity.MonolithTileEntity;
import iskallia.vault.config.MonolithConfig;
import iskallia.vault.core.random.ChunkRandom;
import iskallia.vault.core.vault.Vault;
import iskallia.vault.core.vault.VaultLevel;
import iskallia.vault.core.vault.modifier.modifier.DecoratorCascadeModifier;
import iskallia.vault.core.vault.objective.MonolithObjective;
import iskallia.vault.core.vault.objective.brazier.BrazierHeatTier;
import iskallia.vault.core.vault.objective.brazier.BrazierWaves;
import iskallia.vault.core.vault.player.Listener;
import iskallia.vault.core.world.storage.VirtualWorld;
import iskallia.vault.init.ModNetwork;
import iskallia.vault.network.message.ClientboundBrazierTickerMessage;
import iskallia.vault.network.message.MonolithIgniteMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.network.PacketDistributor;

import xyz.valvaria.woldsvaults.config.HauntedBraziersConfig;
import xyz.valvaria.woldsvaults.datagen.ModEntityTagProvider;
import xyz.valvaria.woldsvaults.init.ModConfigs;

public final class HauntedBrazierHold {

    // Number of waves spawned per hold
    private static final int SECOND_WAVE = 2;

    /**
     * Shared period for the haunted-mob rescan and for the sync flag passed to advanceHold; both
     * fire when the holding tick count is a multiple of it.
     */
    private static final int SYNC_INTERVAL_TICKS = 5;
    // If player hasn't entered after this many ticks, go cold.
    private static final int NEVER_ENTERED_COLD_TICKS = 100;

    // Ring geometry helpers
    private static final double RING_FLOOR_BELOW = 1.0;

    // Seed salts
    private static final long MODIFIER_SEED_SALT = 90039738L;
    /**
     * Separate salts give the blessing roll and the wave rolls different seeds at the same
     * brazier; the wave seed is also offset by the world's m_46467_ value.
     */
    private static final long WAVE_SEED_SALT = 90039739L;

    // Scan radius for leftover wave mobs
    private static final double LEFTOVER_WAVE_RADIUS = 32.0;
    /**
     * Volatile, so a pool resolved on one thread is visible to others; two threads racing may both
     * resolve, which only repeats work because the result is immutable.
     */
    @Nullable private static volatile List<EntityType<?>> cachedGhostPool;

    /**
     * Entity tag string added to each ghost at spawn; isHauntedMob matches on it.
     */
    private static final String HAUNTED_BRAZIER_TAG = "woldsvaults:haunted_brazier_mob";
    /**
     * Holds the square search box per brazier and rebuilds it when the configured radius or height
     * changes.
     */
    private static final Map<BlockPos, RingBounds> RING_BOUNDS_CACHE = Collections.synchronizedMap(new WeakHashMap<>());
    /**
     * Every accessor keys this map by brazierPos.m_7949_(), so getHoldState and resetHoldState
     * find the same entry.
     */
    private static final Map<BlockPos, HoldState> HOLD_STATES = Collections.synchronizedMap(new WeakHashMap<>());
    private HauntedBrazierHold() {}

    /**
     * Counters are reset first, so a confirmation streak from an earlier attempt cannot count
     * toward the new hold. The first wave is reduced by haunted mobs still alive nearby: with 6
     * due and 8 left over, max(0, -2) gives 0, so nothing spawns, yet the wave is still marked as
     * spawned.
     */
    public static void start(VirtualWorld world, Vault vault, MonolithObjective monolith, MonolithTileEntity brazier, BlockPos brazierPos) {
        resetHoldState(brazierPos);
        HauntedBraziersConfig cfg = ModConfigs.HAUNTED_BRAZIERS;
        MonolithConfig.LevelEntry level = cfg.forLevel(levelOf(vault));

        // Hold length scales with the objective's current heat, using the level entry chosen by
        // vault level.
        brazier.startHold(level.holdSecondsAt(monolith.getHeat()));

        // Wave is spawned immediately, minus any haunted mobs still alive nearby.
        int full = level.mobsPerWave(monolith.getHeat(), MonolithObjective.runnerCount(vault));
        int leftover = leftoverWaveMobs(world, brazierPos);
        spawnGhostWave(world, vault, monolith, brazierPos, Math.max(0, full - leftover), cfg);
        brazier.markWaveSpawned();

        world.m_5594_(null, brazierPos, SoundEvents.f_11705_, SoundSource.BLOCKS, 1.0F, 0.7F);
        world.m_5594_(null, brazierPos, SoundEvents.f_12355_, SoundSource.HOSTILE, 1.2F, 1.4F);
    }

    /**
     * Each call updates the counters, advances progress, may request the second wave, and finishes
     * with light or goCold once progress reaches either end.
     */
    public static void tick(VirtualWorld world, Vault vault, MonolithObjective monolith, MonolithTileEntity brazier, BlockPos brazierPos) {
        HauntedBraziersConfig cfg = ModConfigs.HAUNTED_BRAZIERS;
        boolean playerInside = isPlayerInside(world, brazierPos, cfg);

        // Entity scans are expensive, so a fresh scan runs only when the holding ticks are a
        // multiple of SYNC_INTERVAL_TICKS; on other ticks the brazier's isContested() value is
        // reused, so the mob counter below keeps counting between scans.
        boolean mobInside = (brazier.getHoldingTicks() % SYNC_INTERVAL_TICKS == 0)
                ? isHauntedMobInside(world, brazierPos, cfg)
                : brazier.isContested();

        // Confirmation counters; a mob must stay inside for the configured grace before it drains.
        HoldState state = getHoldState(brazierPos);
        state.playerInsideTicks = playerInside ? state.playerInsideTicks + 1 : 0;
        state.mobInsideTicks = mobInside ? state.mobInsideTicks + 1 : 0;

        // Grace is counted in calls to tick, because mobInsideTicks grows by one per call and
        // returns to zero the first time mobInside is false; with a grace of 20, a mob must be
        // seen for 20 consecutive calls before it drains.
        boolean ghostInside = mobInside && state.mobInsideTicks >= cfg.getGhostDrainGraceTicks();
        double drainPerSecond = cfg.getGhostDrainPerSecond();

        double deltaSeconds;
        // Inside the ring, any player present gives a flat 1.0 and no cold drain; the number of
        // players does not change the rate.
        if (playerInside) {
            // Player gains progress unless a confirmed haunted mob is inside, which drains it instead.
            deltaSeconds = ghostInside ? -drainPerSecond : 1.0;
        } else {
            // Cold drain while no player holds the ring, plus the scaled ghost drain if a ghost is inside.
            double drain = cfg.getColdDrainSpeed();
            // Example with nobody inside: cold drain 0.5, ghost drain 2.0 and outside multiplier
            // 0.5 with a confirmed ghost give 0.5 + 2.0 * 0.5 = 1.5, so deltaSeconds is -1.5.
            if (ghostInside) {
                drain += drainPerSecond * cfg.getGhostOutsideDrainMultiplier();
            }
            deltaSeconds = -drain;
        }

        // Sync flag follows the same interval as the mob check.
        brazier.advanceHold(deltaSeconds, playerInside, mobInside, brazier.getHoldingTicks() % SYNC_INTERVAL_TICKS == 0);

        double holdSeconds = brazier.getHoldSeconds();

        // Second wave once progress reaches the configured fraction of the hold.
        if (brazier.getWavesSpawned() < SECOND_WAVE) {
            // A 60 second hold with a second-wave fraction of 0.5 requests the wave once progress
            // reaches 30.
            double firstWaveNeed = holdSeconds * cfg.getSecondWaveAt();
            if (brazier.getProgressSeconds() >= firstWaveNeed) {
                spawnWave(world, vault, monolith, brazier, brazierPos, cfg);
            }
        }

        // Completion is checked after the wave step, so a hold that finishes on this tick can
        // still spawn its pending wave before lighting.
        if (brazier.getProgressSeconds() >= holdSeconds) {
            light(world, vault, monolith, brazier, brazierPos, cfg);
        } else {
            boolean neverEntered = !brazier.wasEverInside();
            boolean timedOutGrace = brazier.getHoldingTicks() > NEVER_ENTERED_COLD_TICKS;
            // Goes cold only when nobody is inside and progress is at or below zero, and then only
            // if a player has entered at some point or more than NEVER_ENTERED_COLD_TICKS holding
            // ticks have passed, which gives arriving players a short window.
            if (!playerInside && brazier.getProgressSeconds() <= 0.0 && (!neverEntered || timedOutGrace)) {
                goCold(world, vault, brazier, brazierPos);
            }
        }
    }

    /**
     * Recomputes the wave size from the current heat and runner count instead of reusing the first
     * wave's size, and does not subtract leftover mobs.
     */
    private static void spawnWave(VirtualWorld world, Vault vault, MonolithObjective monolith,
                                  MonolithTileEntity brazier, BlockPos brazierPos, HauntedBraziersConfig cfg) {
        MonolithConfig.LevelEntry level = cfg.forLevel(levelOf(vault));
        int count = level.mobsPerWave(monolith.getHeat(), MonolithObjective.runnerCount(vault));
        spawnGhostWave(world, vault, monolith, brazierPos, count, cfg);
        brazier.markWaveSpawned();
    }

    private static void spawnGhostWave(VirtualWorld world, Vault vault, MonolithObjective monolith,
                                       BlockPos brazierPos, int count, HauntedBraziersConfig cfg) {
        // Zero or negative counts, such as a first wave fully covered by leftovers, spawn nothing.
        if (count <= 0) {
            return;
        }

        List<EntityType<?>> pool = getGhostPool();
        if (pool.isEmpty()) {
            // With no ghost types available, the regular brazier wave spawner takes the full
            // count.
            BrazierWaves.spawnWave(world, vault, brazierPos, count);
            return;
        }

        int heat = monolith.getHeat();
        BrazierHeatTier tier = monolith.getHeatTier();
        double minRange = cfg.getWaveSpawnMinDistance();
        double maxRange = cfg.getWaveSpawnMaxDistance();

        final ChunkRandom rand = ChunkRandom.any();
        // Seeded from the vault seed, the brazier position and the salt, so spawn choices at a
        // brazier repeat for the same seed and m_46467_ value.
        rand.setBlockSeed(vault.get(Vault.SEED), brazierPos, WAVE_SEED_SALT + world.m_46467_());

        for (int i = 0; i < count; i++) {
            EntityType<?> type = pickGhostForHeat(pool, heat, tier, cfg, rand);
            Entity spawned = type.m_20615_(world);
            // Types that do not create a Mob are skipped without replacement, so fewer than count
            // mobs can appear.
            if (!(spawned instanceof Mob mob)) {
                continue;
            }

            // Random point in the spawn band around the brazier.
            double angle = rand.nextDouble() * Math.PI * 2.0D;
            // With min 4 and max 8 the distance is 4 + r * 4. If max is not above min, the band
            // width is held at 0.5, so min 4 and max 4 give distances from 4 to 4.5.
            double distance = minRange + rand.nextDouble() * Math.max(0.5D, maxRange - minRange);
            double spawnX = brazierPos.m_123341_() + 0.5D + Math.cos(angle) * distance;
            double spawnZ = brazierPos.m_123343_() + 0.5D + Math.sin(angle) * distance;
            // Mobs spawn at the brazier's own Y; only X and Z are spread around it.
            double spawnY = brazierPos.m_123342_();

            mob.m_7678_(spawnX, spawnY, spawnZ, rand.nextFloat() * 360.0F, 0.0F);
            // The tag lets isHauntedMob and leftoverWaveMobs find the mob; the heat price is
            // applied before m_7967_ adds the mob to the world.
            mob.m_19880_().add(HAUNTED_BRAZIER_TAG);
            mob.m_6518_(world, world.m_6436_(mob.m_142538_()), MobSpawnType.EVENT, null, null);
            MonolithObjective.applyHeatPrice(vault, mob);
            world.m_7967_(mob);
        }
    }

    /**
     * Higher heat favours the pool's upper half. Example: HOT gives 0.35, and heat 4 at 0.1 per
     * heat gives min(0.5, 0.4) = 0.4, for 0.75 under the 0.9 cap. With five types, 75% of rolls
     * take index 2 + nextInt(3), from 2 to 4, and the rest pick any index.
     */
    private static EntityType<?> pickGhostForHeat(List<EntityType<?>> pool, int heat, BrazierHeatTier tier,
                                                  HauntedBraziersConfig cfg, ChunkRandom rand) {
        if (pool.size() == 1) {
            return pool.get(0);
        }

        // WARM adds no base bias, so at zero heat every pick is uniform.
        double baseBias = switch (tier) {
            case WARM -> 0.0D;
            case HOT -> 0.35D;
            case BLAZING -> 0.75D;
        };

        double heatBias = Math.min(0.5D, Math.max(0, heat) * cfg.getHeatTierBiasPerHeat());
        double bias = Math.min(0.9D, baseBias + heatBias);

        if (bias > 0.0D && rand.nextDouble() < bias) {
            int start = pool.size() / 2;
            // The upper half starts at size / 2, so for an odd size it includes the middle entry.
            int index = start + rand.nextInt(Math.max(1, pool.size() - start));
            return pool.get(index);
        }

        return pool.get(rand.nextInt(pool.size()));
    }

    /**
     * The volatile field is read once into a local, so the check and the return see the same list.
     */
    private static List<EntityType<?>> getGhostPool() {
        List<EntityType<?>> cached = cachedGhostPool;
        if (cached != null && !cached.isEmpty()) {
            return cached;
        }
        List<EntityType<?>> resolved = resolveGhostPool();
        // Never cache an empty resolution, so a call before tags are bound can retry later.
        if (!resolved.isEmpty()) {
            cachedGhostPool = resolved;
        }
        return resolved;
    }

    /**
     * Builds the pool from the haunted brazier entity tag in registry iteration order, and that
     * order decides which types count as the upper half. When the lookup yields no set, orElseGet
     * returns an empty list, which sends spawning to the regular waves.
     */
    private static List<EntityType<?>> resolveGhostPool() {
        return Registry.f_122826_.m_203431_(ModEntityTagProvider.HAUNTED_BRAZIERS_MOB).map(holders -> {
            List<EntityType<?>> list = new ArrayList<>(holders.m_203632_());
            for (Holder<EntityType<?>> holder : holders) {
                // Only holders passing m_203633_ are added to the pool.
                if (holder.m_203633_()) {
                    list.add(holder.m_203334_());
                }
            }

            // Returned as an immutable copy, so callers cannot change the cached pool.
            return List.copyOf(list);
        }).orElseGet(List::of);
    }

    /**
     * Ghosts are tagged at spawn and identified by that tag; mobs from regular brazier waves
     * count as well.
     */
    private static boolean isHauntedMob(Mob mob) {
        return mob.m_19880_().contains(HAUNTED_BRAZIER_TAG) || BrazierWaves.isBrazierMob(mob);
    }

    /**
     * The lighter's name and the heat tier are read before the block and objective change. This
     * lets the announcement name who was in the ring and detect a tier crossing caused by addHeat.
     * With nobody inside, the name is Someone.
     */
    private static void light(VirtualWorld world, Vault vault, MonolithObjective monolith,
                              MonolithTileEntity brazier, BlockPos brazierPos, HauntedBraziersConfig cfg) {
        resetHoldState(brazierPos);
        BrazierHeatTier tierBefore = monolith.getHeatTier();
        // Name of the nearest player in the ring, shown to the whole vault.
        String lighter = nearestPlayerInside(world, brazierPos, cfg)
                .map(p -> p.m_7755_().getString())
                .orElse("Someone");
        // Flag 3 notifies neighbours and also sends the block change to clients.
        world.m_7731_(brazierPos, world.m_8055_(brazierPos).m_61124_(MonolithBlock.STATE, MonolithBlock.State.LIT), 3);
        brazier.stopHold();
        monolith.addLitBrazier();
        monolith.addHeat();

        brazier.getBlessing().ifPresent(blessing -> blessing.modifier().ifPresent(modifier -> {
            final ChunkRandom rand = ChunkRandom.any();
            // The blessing's modifier roll is seeded from the vault seed, the position and its own
            // salt, so a given brazier always rolls the same way within one vault.
            rand.setBlockSeed(vault.get(Vault.SEED), brazierPos, MODIFIER_SEED_SALT);
            vault.get(Vault.MODIFIERS).addModifier(modifier, blessing.stacks(), true, rand,
                    ctx -> ctx.setGroup(MonolithObjective.BRAZIER_MODIFIER_GROUP));
            // A cascade modifier also acts at once on unopened chests around the brazier, using
            // the blessing's stack count.
            if (modifier instanceof DecoratorCascadeModifier cascade) {
                cascade.cascadeUnopenedChestsAround(vault, world, blessing.stacks());
            }
        }));

        // The ignite message reaches only clients tracking the brazier's chunk, while the ticker
        // below reaches every vault player.
        ModNetwork.send(new MonolithIgniteMessage(brazierPos), PacketDistributor.TRACKING_CHUNK.with(() -> world.m_46745_(brazierPos)));
        world.m_5594_(null, brazierPos, SoundEvents.f_11874_, SoundSource.BLOCKS, 1.0F, 1.0F);

        // Ticker message naming the lighter and the blessing, if any; a heat-tier change is
        // announced in the same message.
        BrazierHeatTier tierAfter = monolith.getHeatTier();
        // The lit ticker carries the new tier only when it differs from tierBefore. It also
        // carries a flag that is true when COUNT equals TARGET after addLitBrazier.
        ClientboundBrazierTickerMessage ticker = ClientboundBrazierTickerMessage.lit(lighter, brazier.getBlessing().orElse(null),
                tierAfter != tierBefore ? Optional.of(tierAfter) : Optional.empty(),
                monolith.get(MonolithObjective.COUNT).equals(monolith.get(MonolithObjective.TARGET)));
        sendToVault(vault, ticker, true);
    }

    /**
     * Clears the counters and stops the hold without changing the block state, then announces to
     * the vault without the alert sound.
     */
    private static void goCold(VirtualWorld world, Vault vault, MonolithTileEntity brazier, BlockPos brazierPos) {
        resetHoldState(brazierPos);
        brazier.stopHold();
        world.m_5594_(null, brazierPos, SoundEvents.f_11937_, SoundSource.BLOCKS, 1.0F, 0.8F);
        sendToVault(vault, ClientboundBrazierTickerMessage.wentCold(), false);
    }

    /** Every brazier hold event goes to the whole vault, never just the player holding the ring. */
    private static void sendToVault(Vault vault, ClientboundBrazierTickerMessage message, boolean alertSound) {
        // Listeners with no present player are skipped.
        for (Listener listener : vault.get(Vault.LISTENERS).getAll()) {
            listener.getPlayer().ifPresent(player -> {
                ModNetwork.sendTo(message, player);
                if (alertSound) {
                    // Audible alert played at each player.
                    player.m_183503_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                            SoundEvents.f_12210_, SoundSource.PLAYERS, 0.9F, 1.2F);
                }
            });
        }
    }

    /**
     * The ring is a cylinder. Horizontal distance from the block centre must be within the radius,
     * and Y must lie from one block below the brazier up to its Y plus the ring height. Example:
     * radius 3 gives 9, and a player 2 blocks off on both axes has 8, so counts.
     */
    private static boolean isPlayerInside(VirtualWorld world, BlockPos brazierPos, MonolithConfig cfg) {
        double radius = cfg.getRingRadius(), sqRadius = radius * radius, yMin = brazierPos.m_123342_() - RING_FLOOR_BELOW,
                yMax = brazierPos.m_123342_() + cfg.getRingHeight(), cx = brazierPos.m_123341_() + 0.5D, cz = brazierPos.m_123343_() + 0.5D;
        for (ServerPlayer player : world.m_6907_()) {
            if (player.m_6084_() && !player.m_5833_()) {
                double y = player.m_20186_();
                // The negated comparisons keep both vertical bounds inclusive.
                if (!(y < yMin) && !(y > yMax)) {
                    double dx = player.m_20185_() - cx, dz = player.m_20189_() - cz;
                    if (dx * dx + dz * dz <= sqRadius) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Same ring test as isPlayerInside, but it keeps the smallest squared distance; on a tie the
     * player met first stays, because the comparison is strict.
     */
    private static Optional<ServerPlayer> nearestPlayerInside(VirtualWorld world, BlockPos brazierPos, MonolithConfig cfg) {
        double radius = cfg.getRingRadius(), sqRadius = radius * radius, yMin = brazierPos.m_123342_() - RING_FLOOR_BELOW,
                yMax = brazierPos.m_123342_() + cfg.getRingHeight(), cx = brazierPos.m_123341_() + 0.5D, cz = brazierPos.m_123343_() + 0.5D;
        ServerPlayer best = null;
        double bestSq = Double.MAX_VALUE;
        for (ServerPlayer player : world.m_6907_()) {
            if (player.m_6084_() && !player.m_5833_()) {
                double y = player.m_20186_();
                if (!(y < yMin) && !(y > yMax)) {
                    double dx = player.m_20185_() - cx, dz = player.m_20189_() - cz, distSq = dx * dx + dz * dz;
                    if (distSq <= sqRadius && distSq < bestSq) {
                        bestSq = distSq;
                        best = player;
                    }
                }
            }
        }
        return Optional.ofNullable(best);
    }

    /**
     * Counts over a box reaching 32 blocks in every direction from the brazier block, wider than
     * the ring, and includes regular brazier wave mobs through isHauntedMob.
     */
    private static int leftoverWaveMobs(VirtualWorld world, BlockPos brazierPos) {
        return world.m_6443_(Mob.class, new AABB(brazierPos).m_82400_(LEFTOVER_WAVE_RADIUS), m -> m.m_6084_() && isHauntedMob(m)).size();
    }

    /**
     * The cached box only narrows the entity query; each candidate still gets the exact cylinder
     * test, because the box corners lie outside the ring.
     */
    private static boolean isHauntedMobInside(VirtualWorld world, BlockPos brazierPos, MonolithConfig cfg) {
        double radius = cfg.getRingRadius(), height = cfg.getRingHeight();
        RingBounds bounds = getRingBounds(brazierPos, radius, height);
        double sqRadius = radius * radius, yMin = brazierPos.m_123342_() - RING_FLOOR_BELOW, yMax = brazierPos.m_123342_() + height, cx = brazierPos.m_123341_() + 0.5D, cz = brazierPos.m_123343_() + 0.5D;
        for (Mob mob : world.m_45976_(Mob.class, bounds.box)) {
            if (mob.m_6084_() && isHauntedMob(mob)) {
                double y = mob.m_20186_();
                if (!(y < yMin) && !(y > yMax)) {
                    double dx = mob.m_20185_() - cx, dz = mob.m_20189_() - cz;
                    if (dx * dx + dz * dz <= sqRadius) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Widens the block's box by radius on X and Z, raises its top by height and lowers its bottom
     * by RING_FLOOR_BELOW, matching the cylinder's vertical range. A cached entry is reused only
     * when radius and height both match exactly.
     */
    private static RingBounds getRingBounds(BlockPos brazierPos, double radius, double height) {
        BlockPos key = brazierPos.m_7949_();
        RingBounds cached = RING_BOUNDS_CACHE.get(key);
        if (cached != null && cached.radius == radius && cached.height == height) {
            return cached;
        }

        AABB box = new AABB(key)
                .m_82377_(radius, 0.0D, radius)
                .m_82363_(0.0D, height, 0.0D)
                .m_82363_(0.0D, -RING_FLOOR_BELOW, 0.0D);
        RingBounds bounds = new RingBounds(radius, height, box);
        RING_BOUNDS_CACHE.put(key, bounds);
        return bounds;
    }

    private static HoldState getHoldState(BlockPos brazierPos) {
        // Creates counters on first use; resetHoldState, by contrast, never creates an entry.
        return HOLD_STATES.computeIfAbsent(brazierPos.m_7949_(), ignored -> new HoldState());
    }

    private static void resetHoldState(BlockPos brazierPos) {
        HoldState state = HOLD_STATES.get(brazierPos.m_7949_());
        if (state != null) {
            state.reset();
        }
    }

    private static int levelOf(Vault vault) {
        // Level 0 is the fallback passed to getOr when the vault level has no value.
        return vault.get(Vault.LEVEL).getOr(VaultLevel.VALUE, 0);
    }

    /**
     * Consecutive-call counters for one brazier, cleared on start, light and goCold so each hold
     * begins from zero.
     */
    private static final class HoldState {
        int mobInsideTicks;
        int playerInsideTicks;

        void reset() {
            mobInsideTicks = 0;
            playerInsideTicks = 0;
        }
    }

    /**
     * Stores the radius and height beside the box so getRingBounds can tell whether a cached box
     * still fits the current ring.
     */
    private record RingBounds(double radius, double height, AABB box) {}
}
