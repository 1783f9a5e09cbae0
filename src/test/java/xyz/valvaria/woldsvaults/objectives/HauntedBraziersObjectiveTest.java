/*
 * Drives the haunted braziers objective through a monolith block in a virtual world. Covered are
 * using the brazier, the hold that rises while the player stands in the ring and falls while a
 * ghost is inside or the player leaves, waves of ghost mobs, lighting and the blessing modifiers
 * it adds, target scaling for child objectives, blessing caps, and how heat shifts which ghosts
 * spawn. The setup registers two mob types under the vex and phantom ids and a monolith config
 * with hot heat 2 and blazing heat 4. Every heat tier in that config maps to one pool holding
 * modifiers A and B. Each test builds its own world, vault, player runner and objective through
 * setup, and the helpers on S use, tick, move and count against that shared state.
 */
package xyz.valvaria.woldsvaults.objectives;

import java.util.*;

import com.google.gson.Gson;
import iskallia.vault.block.entity.MonolithTileEntity;
import iskallia.vault.config.MonolithConfig;
import iskallia.vault.core.Version;
import iskallia.vault.core.event.CommonEvents;
import iskallia.vault.core.random.ChunkRandom;
import iskallia.vault.core.vault.*;
import iskallia.vault.core.vault.modifier.spi.VaultModifier;
import iskallia.vault.core.vault.objective.brazier.BrazierHeatTier;
import iskallia.vault.core.vault.player.Runner;
import iskallia.vault.core.world.storage.VirtualWorld;
import iskallia.vault.init.*;
import iskallia.vault.network.message.ClientboundBrazierTickerMessage;
import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import org.junit.jupiter.api.*;
import xyz.valvaria.woldsvaults.TestGame;
import xyz.valvaria.woldsvaults.config.HauntedBraziersConfig;

import static iskallia.vault.block.MonolithBlock.STATE;
import static iskallia.vault.block.MonolithBlock.State.*;
import static iskallia.vault.core.vault.objective.MonolithObjective.*;
import static net.minecraft.world.InteractionHand.*;
import static net.minecraft.world.InteractionResult.SUCCESS;
import static xyz.valvaria.woldsvaults.init.ModConfigs.HAUNTED_BRAZIERS;
import static org.junit.jupiter.api.Assertions.*;

class HauntedBraziersObjectiveTest {
    static final ResourceLocation A = new ResourceLocation("the_vault:a"), B = new ResourceLocation("the_vault:b"), POOL = new ResourceLocation("the_vault:p");
    static final EntityType<Mob> VEX = new EntityType<>((t, l) -> new Mob(t, l) {}), PHANTOM = new EntityType<>((t, l) -> new Mob(t, l) {});
    static final MonolithConfig MONOLITH_BEFORE = ModConfigs.MONOLITH;
    /**
     * Snapshot of the message log's keys, so stop can drop only the players added by these tests.
     */
    static final Set<Object> SENT_BEFORE = Set.copyOf(ModNetwork.SENT.keySet());

    record S(VirtualWorld world, Vault vault, HauntedBraziersObjective obj, BlockPos pos, MonolithTileEntity tile, ServerPlayer player) {
        /**
         * Always expects the use to succeed, then checks whether it started a hold.
         */
        void use(InteractionHand hand, boolean holds) {
            assertEquals(SUCCESS, ModBlocks.MONOLITH.m_6227_(world.m_8055_(pos), world, pos, player, hand, null));
            assertEquals(holds, tile.isHolding());
        }

        void tick(int times) {
            // Game time advances after each tile tick, so time-based logic sees one tick pass per
            // call.
            for (int i = 0; i < times; i++, world.gameTime++) {
                MonolithTileEntity.tick(world, pos, world.m_8055_(pos), tile);
            }
        }

        void move(double x, double y, double z) {
            player.m_7678_(x, y, z, 0, 0);
        }

        Mob ghost(double x) {
            Mob ghost = PHANTOM.m_20615_(world);
            ghost.m_7678_(x, 64, 0.5, 0, 0);
            // The tag marks the mob as a brazier ghost; it is spawned on the z row of the
            // brazier's centre at the given x.
            ghost.m_19880_().add("woldsvaults:haunted_brazier_mob");
            world.m_7967_(ghost);
            return ghost;
        }

        boolean litMessage() {
            // Reads the first message logged for the player as a brazier ticker message.
            return ((ClientboundBrazierTickerMessage) ModNetwork.SENT.get(player).get(0)).lit();
        }

        long ghosts(EntityType<?> type) {
            // A null type counts both mob types together.
            return world.entities.stream().filter(e -> type == null ? e.type == VEX || e.type == PHANTOM : e.type == type).count();
        }
    }

    static S setup(long seed, double x, double z) {
        VirtualWorld world = new VirtualWorld(TestGame.start());
        Vault vault = new Vault();
        vault.set(Vault.SEED, seed);
        BlockPos pos = new BlockPos(0, 64, 0);
        world.m_7731_(pos, ModBlocks.MONOLITH.m_49966_(), 3);
        ServerPlayer player = new ServerPlayer(world);
        world.m_7967_(player);
        Runner runner = new Runner(player.m_142081_());
        runner.player = player;
        vault.get(Vault.LISTENERS).add(runner);
        // The objective is built with arguments 2 and 0.5F, then initialised and given one
        // listener tick so the runner is known before the player moves.
        S s = new S(world, vault, HauntedBraziersObjective.of(2, 0.5F), pos, (MonolithTileEntity) world.m_7702_(pos), player);
        s.obj.initServer(world, vault);
        s.obj.tickListener(world, vault, runner);
        s.move(x, 64, z);
        return s;
    }

    @BeforeAll
    static void start() {
        TestGame.start();
        Registry.f_122826_.register(new ResourceLocation("minecraft:vex"), VEX);
        Registry.f_122826_.register(new ResourceLocation("minecraft:phantom"), PHANTOM);
        MonolithConfig monolith = ModConfigs.MONOLITH = new MonolithConfig();
        monolith.hotHeat = 2;
        monolith.blazingHeat = 4;
        Arrays.stream(BrazierHeatTier.values()).forEach(tier -> monolith.pools.put(tier, POOL));
        List.of(A, B).forEach(id -> VaultModifier.REGISTRY.put(id, new VaultModifier<Void>(id, null) {}));
        // One pool entry at key 0 lists A and B, so every blessing roll picks between these two
        // modifiers.
        ModConfigs.VAULT_MODIFIER_POOLS.pools.put(POOL, new TreeMap<>(Map.of(0, List.of(VaultModifier.REGISTRY.get(A), VaultModifier.REGISTRY.get(B)))));
    }

    @AfterAll
    static void stop() {
        ModConfigs.MONOLITH = MONOLITH_BEFORE;
        ModConfigs.VAULT_MODIFIER_POOLS.pools.remove(POOL);
        VaultModifier.REGISTRY.keySet().removeAll(List.of(A, B));
        ModNetwork.SENT.keySet().retainAll(SENT_BEFORE);
    }

    @Test
    void useRollsBlessingAndStartsFirstWave() {
        var key = VaultRegistry.OBJECTIVE.getKey("haunted_braziers");
        assertSame(key, key.create(Version.v1_12).getKey());
        S s = setup(7, 100, 100);
        s.ghost(20);
        // An off-hand use neither starts a hold nor rolls a blessing.
        s.use(OFF_HAND, false);
        assertTrue(s.tile.getBlessing().isEmpty());
        s.use(MAIN_HAND, true);
        // 3 counts the ghost placed at x 20 beforehand plus the first wave.
        assertEquals(3, s.ghosts(null));
        // Rolling again for the same vault and position must give the stored blessing, so the roll
        // is fixed by vault seed and position.
        assertEquals(s.obj.rollBlessing(s.vault, s.pos), s.tile.getBlessing());
    }

    @Test
    void holdRisesDrainsForGhostAndLights() {
        S s = setup(3, 0.5, 0.5);
        Mob ghost = s.ghost(2.5);
        s.use(MAIN_HAND, true);
        // Nineteen ticks at 0.05 seconds each give 0.95; the next 10 ticks with the ghost at x 2.5
        // bring it back to 0.45.
        s.tick(19);
        assertEquals(0.95, s.tile.getProgressSeconds(), 1e-9);
        s.tick(10);
        assertEquals(0.45, s.tile.getProgressSeconds(), 1e-9);
        ghost.removed = true;
        // Once the ghost is removed, the first wave count is seen after 190 more ticks and the
        // second after 20 more.
        s.tick(190);
        assertEquals(1, s.tile.getWavesSpawned());
        s.tick(20);
        assertEquals(2, s.tile.getWavesSpawned());
        s.tick(200);
        assertEquals(6, s.ghosts(null));
        assertEquals(LIT, s.world.m_8055_(s.pos).m_61143_(STATE));
        assertEquals(List.of(1, 1), List.of(s.obj.getHeat(), s.obj.get(COUNT)));
        var blessing = s.tile.getBlessing().get();
        var entries = s.vault.get(Vault.MODIFIERS).getEntries();
        assertEquals(blessing.stacks(), entries.size());
        // Every added entry must carry the blessing's modifier and the brazier group, one entry
        // per stack.
        entries.forEach(e -> assertEquals(List.of(blessing.modifierId(), BRAZIER_MODIFIER_GROUP), List.of(e.get(Modifiers.Entry.MODIFIER), e.getContext().getGroup().get())));
        assertTrue(s.litMessage());
    }

    @Test
    void idleBrazierPreRollsWithPlayerNear() {
        S s = setup(5, 20.5, 0.5);
        s.tick(10);
        // The player waits 10 ticks at 20 blocks out, then moves to 10 blocks; the blessing is
        // missing after 6 ticks there and present after the 7th.
        s.move(10.5, 64, 0.5);
        s.tick(6);
        assertTrue(s.tile.getBlessing().isEmpty());
        s.tick(1);
        assertEquals(s.obj.rollBlessing(s.vault, s.pos), s.tile.getBlessing());
    }

    @Test
    void targetFollowsIncreaseAndChildrenWait() {
        S s = setup(6, 100, 100);
        var child = HauntedBraziersObjective.of(4, 0.5F);
        s.obj.get(CHILDREN).add(child);
        // Every target event for this vault gets an increase of 0.25; other vaults keep theirs.
        CommonEvents.OBJECTIVE_TARGET.register(this, d -> d.setIncrease(d.vault == s.vault ? 0.25 : d.getIncrease()));
        for (int count : new int[] {0, 3}) {
            s.obj.set(COUNT, count);
            s.obj.tickServer(s.world, s.vault);
            s.obj.tickServer(s.world, s.vault);
            // The parent target stays 3; the child target is 4 while count is 0 and 5 at count 3.
            assertEquals(List.of(3, count == 0 ? 4 : 5), List.of(s.obj.get(TARGET), child.get(TARGET)));
            assertEquals(count == 0, s.obj.isActive(s.world, s.vault, s.obj));
            // The child becomes active only once count reaches 3, the parent's target.
            assertEquals(count == 3, s.obj.isActive(s.world, s.vault, child));
        }
    }

    @Test
    void ringIsCylinderAndEmptyRingGoesCold() {
        S s = setup(8, 0.5, 0.5);
        s.use(MAIN_HAND, true);
        // The first four points lie inside the ring and the last four outside: 4.5 is 4 blocks
        // from the centre at 0.5, 3.3 on both axes is about 3.96 away, and y 63 and 67 are the
        // edges; 4.6, 3.4 on both axes, 62.9 and 67.1 each lie just past them.
        double[][] inOut = {{4.5, 64, 0.5}, {0.5, 63, 0.5}, {0.5, 67, 0.5}, {3.3, 64, 3.3}, {4.6, 64, 0.5}, {0.5, 62.9, 0.5}, {0.5, 67.1, 0.5}, {3.4, 64, 3.4}};
        for (int i = 0; i < inOut.length; i++) {
            s.move(inOut[i][0], inOut[i][1], inOut[i][2]);
            s.tick(1);
            // Inside, progress gains 0.05 a tick up to 0.2; outside it loses 0.025 a tick,
            // reaching 0.1 after four ticks.
            assertEquals(i < 4 ? 0.05 * (i + 1) : 0.2 - 0.025 * (i - 3), s.tile.getProgressSeconds(), 1e-9);
        }
        // Five more ticks outside drain the rest, so the hold ends, the block goes to EXTINGUISHED
        // and the last message reports unlit.
        s.tick(5);
        assertFalse(s.tile.isHolding());
        assertEquals(EXTINGUISHED, s.world.m_8055_(s.pos).m_61143_(STATE));
        assertFalse(s.litMessage());
    }

    @Test
    void cappedBlessingsAreSkipped() {
        HauntedBraziersConfig config = HAUNTED_BRAZIERS;
        try {
            // Caps both modifiers at 1.
            HAUNTED_BRAZIERS = new Gson().fromJson("{'blessingCaps': {'the_vault:a': 1, 'the_vault:b': 1}}", HauntedBraziersConfig.class);
            for (long seed = 0; seed < 4; seed++) {
                S s = setup(seed, 100, 100);
                var modifiers = s.vault.get(Vault.MODIFIERS);
                modifiers.addModifier(VaultModifier.REGISTRY.get(A), 1, true, ChunkRandom.any(), ctx -> {});
                modifiers.addModifier(VaultModifier.REGISTRY.get(B), 1, true, ChunkRandom.any(), ctx -> ctx.setGroup(BRAZIER_MODIFIER_GROUP));
                // Only B's entry is in the brazier group, so only B counts against its cap and A
                // must be rolled, for every seed from 0 to 3.
                assertEquals(A, s.obj.rollBlessing(s.vault, s.pos).get().modifierId());
                modifiers.getEntries().forEach(e -> e.getContext().setGroup(BRAZIER_MODIFIER_GROUP));
                // Once both entries count against their caps nothing can be rolled, and the use
                // starts no hold.
                s.use(MAIN_HAND, false);
            }
        } finally {
            HAUNTED_BRAZIERS = config;
        }
    }

    @Test
    void heatFavoursUpperHalfOfGhostPool() {
        long[] cool = new long[2], hot = new long[2];
        for (long seed = 0; seed < 10; seed++) {
            for (long[] counts : new long[][] {cool, hot}) {
                S s = setup(seed, 100, 100);
                s.obj.set(HEAT, counts == hot ? 5 : 0);
                s.use(MAIN_HAND, true);
                counts[0] += s.ghosts(null);
                counts[1] += s.ghosts(PHANTOM);
            }
        }
        // Over 10 seeds, phantoms must exceed 85 percent of ghosts at heat 5 and stay under 70
        // percent at heat 0.
        assertTrue(hot[1] > 0.85 * hot[0] && cool[1] < 0.7 * cool[0]);
    }
}
