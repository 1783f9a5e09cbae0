/*
 * Tests the combo gear attributes and the helper lookups against a joined player and a target mob
 * with 100 health. join adds the player and a fresh Target to the overworld before each test, and
 * leave removes both afterwards. gear builds a stack whose vaultGearData holds one attribute
 * value. hit swings at the target a given number of times and checks its health. particles counts
 * the particle packets sent to the player, which shows whether an effect burst fired. The tests
 * cover combo damage, serialisation, rolling, merging and tooltips, chance and ability power
 * totals from worn gear, snapshots, and mob kinds.
 */
package xyz.valvaria.woldsvaults.modifiers.gear;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.google.gson.JsonElement;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import iskallia.vault.config.entry.FloatRollRangeEntry;
import iskallia.vault.config.entry.IntRollRangeEntry;
import iskallia.vault.core.net.BitBuffer;
import iskallia.vault.core.vault.modifier.spi.predicate.IModifierImmunity;
import iskallia.vault.entity.VaultBoss;
import iskallia.vault.event.ActiveFlags;
import iskallia.vault.gear.attribute.VaultGearAttribute;
import iskallia.vault.gear.attribute.VaultGearAttributeInstance;
import iskallia.vault.gear.attribute.VaultGearModifier;
import iskallia.vault.gear.attribute.type.VaultGearAttributeType;
import iskallia.vault.gear.item.VaultGearItem;
import iskallia.vault.init.ModConfigs;
import iskallia.vault.skill.ability.effect.spi.core.InstantAbility;
import iskallia.vault.skill.base.SkillContext;
import iskallia.vault.skill.base.TieredSkill;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundLevelParticlesPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import xyz.valvaria.woldsvaults.TestGame;
import xyz.valvaria.woldsvaults.init.ModEffects;
import xyz.valvaria.woldsvaults.modifiers.gear.HealthScalingComboAttribute.DamageType;

import static iskallia.vault.init.ModGearAttributes.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static xyz.valvaria.woldsvaults.api.util.VaultMobUtils.*;
import static xyz.valvaria.woldsvaults.api.util.WoldAttributeHelper.*;
import static xyz.valvaria.woldsvaults.init.ModGearAttributes.*;

class GearAttributesTest {
    private static final ResourceLocation EFFECT = ModEffects.SNEAKY_GETAWAY.getRegistryName();

    private ServerPlayer player;
    private Target target;

    private static final class GearItem extends Item implements VaultGearItem {
    }

    /**
     * The target starts at 100 maximum and current health, so damage reads directly as health
     * lost; its entity type factory returns null because the mob is only constructed directly.
     */
    private static class Target extends Mob {
        Target() {
            super(new EntityType<Target>((t, l) -> null), TestGame.overworld());
            maxHealth = health = 100;
        }
    }

    /**
     * An ability that records the player each cast came from, so a test can tell which tier was
     * cast.
     */
    private static final class Cast extends InstantAbility {
        final List<ServerPlayer> casts = new ArrayList<>();

        @Override
        protected void doAction(SkillContext context) {
            casts.add(context.getSource().as(ServerPlayer.class).orElseThrow());
        }
    }

    @BeforeEach
    void join() {
        player = TestGame.join(0, 0, 0);
        target = new Target();
        TestGame.overworld().m_7967_(target);
    }

    @AfterEach
    void leave() {
        TestGame.leave(player);
        TestGame.overworld().entities.remove(target);
    }

    private static <T> ItemStack gear(VaultGearAttribute<T> attribute, T value) {
        ItemStack stack = new ItemStack(new GearItem());
        CompoundTag data = new CompoundTag();
        data.m_128365_(attribute.getRegistryName().toString(), attribute.getType().writeNbt(value));
        stack.m_41784_().m_128365_("vaultGearData", data);
        return stack;
    }

    private void hit(int times, float health) {
        for (int i = 0; i < times; i++) {
            player.m_5706_(target);
        }
        // The tolerance of 1e-3 allows for float error in the damage sums.
        assertEquals(health, target.health, 1e-3);
    }

    private long particles() {
        return player.f_8906_.sentPackets.stream().filter(ClientboundLevelParticlesPacket.class::isInstance).count();
    }

    private static DamageBurstComboAttribute burst(int hits, ResourceLocation effect, VaultGearAttribute<?> scaled, float multiplier) {
        return new DamageBurstComboAttribute(hits, effect, 40, scaled, multiplier);
    }

    @Test
    void damageBurstAddsTheScaledStatEveryRequiredHit() {
        // The combo triggers every third hit and adds 50% of ability power; the armour slot gives
        // 10 ability power.
        player.mainHandItem = gear(DAMAGE_BURST_COMBO, burst(3, EFFECT, ABILITY_POWER, 0.5f));
        player.armorItems.set(0, gear(ABILITY_POWER, 10f));
        player.mana = 100;
        player.manaMax = 200;
        // A plain hit deals 1: two hits leave 98, the third deals 1 + 10 × 0.5 = 6 and leaves 92,
        // then the count restarts and gives 90 and 84.
        hit(2, 98);
        hit(1, 92);
        assertEquals(1, particles());
        hit(2, 90);
        hit(1, 84);
        // Mana is not touched by these bursts.
        assertEquals(100, player.mana);

        player.mainHandItem = gear(DAMAGE_BURST_COMBO, burst(1, null, MANA_ADDITIVE, 0.1f));
        // Scaled by MANA_ADDITIVE at 0.1 and triggered every hit, the swing deals 11 (84 to 73),
        // and mana falls from 100 to 95.
        hit(1, 73);
        assertEquals(95, player.mana, 1e-4);
    }

    @Test
    void healthScalingAndInvokeAbilityActOnTheirHits() {
        // Expected health after one hit per type, in the order of values(). The numbers fit
        // current health first (100 to 89: 1 + 10), maximum health next (89 to 78: 1 + 10), and
        // missing health at 0.5 last (78 to 66: 1 + 22 × 0.5).
        float[] after = {89, 78, 66};
        for (DamageType type : DamageType.values()) {
            player.mainHandItem = gear(HEALTH_SCALING_COMBO, new HealthScalingComboAttribute(1, EFFECT, 40, type, type == DamageType.MISSING_HEALTH ? 0.5f : 0.1f));
            hit(1, after[type.ordinal()]);
        }

        Cast first = new Cast(), second = new Cast();
        // A two-tier ability named nova is registered here, and finally removes it so other tests
        // do not see it.
        ModConfigs.ABILITIES.abilities.put("nova", new TieredSkill(List.of(first, second)));
        try {
            player.mainHandItem = gear(INVOKE_ABILITY_COMBO, new InvokeAbilityComboAttribute(2, EFFECT, 40, "nova", 2));
            // The second hit reaches the required 2 and casts tier 2, so only the second Cast
            // records the player. 66 to 64 is just two plain hits. The count of 4 particles
            // includes the three health-scaling bursts above.
            hit(2, 64);
            assertEquals(List.of(List.of(), List.of(player)), List.of(first.casts, second.casts));
            assertEquals(4, particles());
        } finally {
            ModConfigs.ABILITIES.abilities.remove("nova");
        }
    }

    /** Each reader takes back exactly what its writer wrote. */
    private static <T> JsonElement survives(VaultGearAttribute<T> attribute, T value) {
        VaultGearAttributeType<T> type = attribute.getType();
        JsonElement json = type.serialize(value);
        BitBuffer bits = new BitBuffer();
        ByteBuf net = Unpooled.buffer();
        // Two values are written back to back, so the reads show that each one consumes exactly
        // its own bits and bytes; the empty net buffer afterwards confirms this.
        for (int i = 0; i < 2; i++) {
            type.writeBits(bits, value);
            type.netWrite(net, value);
        }
        for (int i = 0; i < 2; i++) {
            assertEquals(json, type.serialize(type.readBits(bits)));
            assertEquals(json, type.serialize(type.netRead(net)));
        }
        assertEquals(0, net.readableBytes());
        assertEquals(json, type.serialize(type.readNbt(type.writeNbt(value))));
        return json;
    }

    private static <T> String tooltip(VaultGearAttribute<T> attribute, T value) {
        return attribute.getReader().getDisplay(new VaultGearAttributeInstance<>(attribute, value), VaultGearModifier.AffixType.PREFIX).getString();
    }

    @Test
    void comboAttributesSerialiseRollMergeAndRead() {
        DamageBurstComboAttribute burst = burst(3, EFFECT, ABILITY_POWER, 0.5f);
        assertEquals("the_vault:ability_power", survives(DAMAGE_BURST_COMBO, burst).getAsJsonObject().get("scaledAttribute").getAsString());
        // A null effect and a null scaled attribute must also survive every format.
        survives(DAMAGE_BURST_COMBO, burst(3, null, null, 0.5f));
        HealthScalingComboAttribute health = new HealthScalingComboAttribute(2, null, 40, DamageType.MAX_HEALTH, 0.25f);
        assertEquals("MAX_HEALTH", survives(HEALTH_SCALING_COMBO, health).getAsJsonObject().get("scalingType").getAsString());
        InvokeAbilityComboAttribute invoke = new InvokeAbilityComboAttribute(4, EFFECT, 60, "nova", 2);
        survives(INVOKE_ABILITY_COMBO, invoke);

        DamageBurstComboAttribute.Config config = new DamageBurstComboAttribute.Config(new IntRollRangeEntry(2, 6, 1), EFFECT, 40,
                ABILITY_POWER.getRegistryName(), new FloatRollRangeEntry(0.1f, 0.3f, 0.05f));
        // A seeded Random keeps the 50 rolls repeatable. Required hits must stay within 2 to 6 and
        // the multiplier within 0.1 to 0.3, with 0.3001 allowing float error in the 0.05 steps.
        Random random = new Random(7);
        for (int i = 0; i < 50; i++) {
            DamageBurstComboAttribute rolled = ((DamageBurstComboAttribute.Generator) DAMAGE_BURST_COMBO.getGenerator()).generateRandomValue(config, random);
            float multiplier = rolled.getDamageMultiplier();
            assertTrue(rolled.getRequiredHits() >= 2 && rolled.getRequiredHits() <= 6 && multiplier >= 0.1f && multiplier <= 0.3001f);
        }

        // The merge keeps 5 required hits from the second value and the 0.5 multiplier and effect
        // from the first.
        DamageBurstComboAttribute merged = DAMAGE_BURST_COMBO.getAttributeComparator().merge(burst, burst(5, null, null, 0.2f)).orElseThrow();
        assertEquals(List.of(5, 0.5f, EFFECT), List.of(merged.getRequiredHits(), merged.getDamageMultiplier(), merged.getAssociatedEffectId()));
        assertEquals(3, INVOKE_ABILITY_COMBO.getAttributeComparator().merge(invoke, new InvokeAbilityComboAttribute(1, null, 0, "nova", 3))
                .orElseThrow().getAbilityLevel());
        // The comparator ranks the 3-hit burst above the 10-hit one.
        assertTrue(DAMAGE_BURST_COMBO.getAttributeComparator().getComparator().compare(burst, burst(10, null, null, 0.2f)) > 0);
        // Different damage types, or different ability names, give no merge.
        assertTrue(HEALTH_SCALING_COMBO.getAttributeComparator().merge(new HealthScalingComboAttribute(1, null, 0, DamageType.CURRENT_HEALTH, 1), health).isEmpty());
        assertTrue(INVOKE_ABILITY_COMBO.getAttributeComparator().merge(new InvokeAbilityComboAttribute(1, null, 0, "a", 1), invoke).isEmpty());

        // Tooltip percentages are the multipliers times 100.
        assertEquals("+ Every 3 hits, deal 50% of your ability power as bonus damage", tooltip(DAMAGE_BURST_COMBO, burst));
        assertEquals("+ Every 2 hits, deal 25% of target's maximum health as bonus damage", tooltip(HEALTH_SCALING_COMBO, health));
        assertEquals("+ Every 4 hits, cast nova 2", tooltip(INVOKE_ABILITY_COMBO, invoke));
    }

    @Test
    void chancesFromWornGearThroughLuckAndMobKinds() {
        // Dodge adds up across slots: 0.2 + 0.1 = 0.3. The offhand's ability power does not change
        // any chance.
        player.mainHandItem = gear(DODGE_PERCENT, 0.2f);
        player.armorItems.set(0, gear(DODGE_PERCENT, 0.1f));
        player.armorItems.set(1, gear(HEXING_CHANCE, 0.25f));
        player.armorItems.set(2, gear(BURNING_HIT_CHANCE, 0.5f));
        player.armorItems.set(3, gear(ECHOING_CHANCE, 0.75f));
        player.offhandItem = gear(ABILITY_POWER, 10f);
        assertEquals(0.3f, getDodgeChance(player), 1e-6);
        assertEquals(0.25f, getHexingChance(player));
        assertEquals(0.5f, getBurningChance(player));
        assertEquals(0.75f, getEchoingChance(player));
        // Luck 1 raises dodge to 0.51, the effect then lifts it to 0.71, and luck -1 with the
        // effect still active gives 0.2.
        player.luck = 1;
        assertEquals(0.51f, getDodgeChance(player), 1e-6);
        player.m_7292_(new MobEffectInstance(ModEffects.SNEAKY_GETAWAY, 100, 0, false, false, false));
        assertEquals(0.71f, getDodgeChance(player), 1e-6);
        player.luck = -1;
        assertEquals(0.2f, getDodgeChance(player), 1e-6);

        assertEquals(10f, getAdditionalAbilityPower(player));
        // Replacing the armour dodge with 0.5 ability power percent scales the offhand's 10 up to
        // 15.
        player.armorItems.set(0, gear(ABILITY_POWER_PERCENT, 0.5f));
        assertEquals(15f, getAdditionalAbilityPower(player));

        List<Object> seen = new ArrayList<>();
        // withSnapshot runs with true and with false for the server player and then for the client
        // player. The recorded list shows the server player reaching both callbacks and the client
        // player only the false one.
        for (var entity : List.of(player, Minecraft.m_91087_().f_91074_)) {
            withSnapshot(entity, true, (e, s) -> seen.add(e));
            withSnapshot(entity, false, (e, s) -> seen.add(List.of(e)));
        }
        assertEquals(List.of(player, List.of(player), List.of(Minecraft.m_91087_().f_91074_)), seen);

        // A mob with IModifierImmunity is elite and special, a VaultBoss is special but not elite,
        // and a plain target is neither until the the_vault:champion tag makes it special only.
        class Elite extends Target implements IModifierImmunity {
        }
        class Boss extends Target implements VaultBoss {
        }
        assertTrue(isEliteMob(new Elite()) && isSpecialMob(new Elite()) && !isEliteMob(new Boss()) && isSpecialMob(new Boss()));
        assertFalse(isSpecialMob(target));
        target.m_19880_().add("the_vault:champion");
        assertTrue(isSpecialMob(target) && !isEliteMob(target));
    }

    @Test
    void aoeHitsDoNotCountAndNoScaledStatDealsNothing() {
        player.mainHandItem = gear(HEALTH_SCALING_COMBO, new HealthScalingComboAttribute(2, null, 40, DamageType.MAX_HEALTH, 0.1f));
        // Hits made while the AOE flag is pushed deal plain damage without counting toward the
        // combo, so three hits leave 97. After the pop, one counted hit leaves 96, and the second
        // reaches 2 and adds 10% of max health: 96 to 85.
        ActiveFlags.IS_AOE_ATTACKING.push();
        hit(3, 97);
        ActiveFlags.IS_AOE_ATTACKING.pop();
        hit(1, 96);
        hit(1, 85);

        // With no scaled stat the burst adds nothing, so two hits take only 85 to 83. Neither
        // combo in this test has an effect, so no particle packet is sent.
        player.mainHandItem = gear(DAMAGE_BURST_COMBO, burst(1, EFFECT, null, 0.5f));
        hit(2, 83);
        assertEquals(0, particles());
    }
}
