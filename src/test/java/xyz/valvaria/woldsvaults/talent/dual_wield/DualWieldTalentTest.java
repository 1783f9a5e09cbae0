/*
 * Checks the two dual-wield talents against a test game: an effect-grant talent gives its effect
 * only after it is learned and loses it once the off-hand is emptied, a stat-boost talent shows
 * its gear attribute as a vanilla modifier and in the attribute snapshot only while two swords are
 * held, and both kinds read back unchanged from JSON, NBT and bits. Setup once registers the sword
 * as a weapon and ties one gear attribute to a vanilla attribute. Each test then joins a player
 * holding two swords, tick makes the given talent that player's only talent and runs one talents
 * tick, and leave clears all talents.
 */
package xyz.valvaria.woldsvaults.talent.dual_wield;

import java.util.List;
import java.util.Optional;

import com.google.gson.JsonParser;

import iskallia.vault.core.data.adapter.Adapters;
import iskallia.vault.core.data.adapter.SkillAdapter;
import iskallia.vault.core.net.BitBuffer;
import iskallia.vault.gear.VaultGearHelper;
import iskallia.vault.gear.attribute.VaultGearAttribute;
import iskallia.vault.gear.attribute.VaultGearAttributeRegistry;
import iskallia.vault.gear.attribute.type.VaultGearAttributeType;
import iskallia.vault.gear.attribute.type.VaultGearAttributeTypeMerger;
import iskallia.vault.skill.base.Skill;
import iskallia.vault.snapshot.AttributeSnapshotHelper;
import iskallia.vault.world.data.PlayerTalentsData;

import net.bettercombat.logic.PlayerAttackHelper;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

import xyz.valvaria.woldsvaults.TestGame;
import xyz.valvaria.woldsvaults.init.ModEffects;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DualWieldTalentTest {
    private static final SkillAdapter SKILL = Adapters.SKILL;
    private static final Attribute DAMAGE = new Attribute();
    /**
     * Gear attribute whose value is stored as a StringTag holding the number's text, so 3.5 is
     * written as "3.5" and parsed back with Double.valueOf; all other parts of the type are null.
     */
    private static final VaultGearAttribute<Double> MIGHT = new VaultGearAttribute<>(new ResourceLocation("woldsvaults:might"),
            VaultGearAttributeType.of(null, null, null, null, null, tag -> Double.valueOf(((StringTag) tag).getAsString()), value -> new StringTag(value.toString())), null, null, null);
    private static final Item SWORD = new Item(new Item.Properties().m_41503_(100));

    @BeforeAll
    static void start() {
        TestGame.start();
        PlayerAttackHelper.WEAPONS.add(SWORD);
        VaultGearAttributeRegistry.getRegistry().register(MIGHT);
        // Ties MIGHT to DAMAGE, which is why the stat-boost test finds its value as a modifier on
        // the DAMAGE instance.
        VaultGearHelper.VANILLA_ATTRIBUTES.put(MIGHT, DAMAGE);
    }

    private static Skill read(String type, String fields) {
        // For example, read("stat_boost", "id:'b'") parses
        // {type:'woldsvaults:stat_boost_dual_wield',id:'b'}, with single quotes and bare keys
        // accepted; an empty result throws from orElseThrow.
        return SKILL.readJson(JsonParser.parseString("{type:'woldsvaults:" + type + "_dual_wield'," + fields + "}").getAsJsonObject()).orElseThrow();
    }

    /**
     * Returns the same player so that a test can set the hands and pass the player on in one call;
     * the tests pass null as the off-hand to end dual wielding.
     */
    private static ServerPlayer holding(ServerPlayer player, Item main, Item off) {
        player.mainHandItem = new ItemStack(main);
        player.offhandItem = new ItemStack(off);
        return player;
    }

    private ServerPlayer player;

    @BeforeEach
    void join() {
        player = holding(TestGame.join(0, 64, 0), SWORD, SWORD);
    }

    @AfterEach
    void leave() {
        PlayerTalentsData.TALENTS.clear();
        TestGame.leave(player);
    }

    private void tick(Skill talent) {
        // Replaces the player's whole talent list on every call, so only this talent is ticked.
        PlayerTalentsData.TALENTS.put(player.m_142081_(), List.of(talent));
        PlayerTalentsData.tick(TestGame.start());
    }

    @Test
    void effectGrantKeepsItsEffectWhileUnlockedAndDualWielding() {
        EffectGrantDualWieldTalent talent = (EffectGrantDualWieldTalent) read("effect_grant", "id:'getaway',effect:'woldsvaults:sneaky_getaway',amplifier:2");
        tick(talent);
        // Before learn, a tick grants nothing.
        assertFalse(player.m_21023_(ModEffects.SNEAKY_GETAWAY));
        talent.learn();
        tick(talent);
        // The amplifier comes straight from the JSON, here 2.
        assertEquals(2, player.activeEffects.get(ModEffects.SNEAKY_GETAWAY).amplifier);
        holding(player, SWORD, null);
        tick(talent);
        assertFalse(player.m_21023_(ModEffects.SNEAKY_GETAWAY));
    }

    @Test
    void statBoostAddsItsAttributesOnlyWhileDualWielding() {
        // One attribute with one value, so a single modifier of 3.5 is expected.
        Skill talent = read("stat_boost", "id:'might',tier:1,attributes:['woldsvaults:might'],values:[3.5]");
        AttributeInstance damage = new AttributeInstance(DAMAGE);
        player.attributes.put(DAMAGE, damage);
        // The snapshot is taken before any tick and read afterwards, so the later assertions show
        // it following the talent's changes.
        var snapshot = AttributeSnapshotHelper.getInstance().getSnapshot(player);
        // Starts at 0.0 and adds each MIGHT value, so with the boost gone the sum falls back to
        // 0.0.
        var sum = new VaultGearAttributeTypeMerger<Double, Double>(() -> 0.0, Double::sum);
        tick(talent);
        assertEquals(3.5, damage.modifiers.get(talent.getUuid()).amount);
        assertEquals(3.5, snapshot.getAttributeValue(MIGHT, sum));
        holding(player, SWORD, null);
        tick(talent);
        assertTrue(damage.modifiers.isEmpty());
        assertEquals(0.0, snapshot.getAttributeValue(MIGHT, sum));
    }

    @Test
    void talentsReadBackEqualToWhatWasWritten() {
        // The two talents cover the optional fields between them: tier and unlockLevel on one,
        // learnPointCost and a repeated attribute with two values on the other.
        for (Skill talent : List.of(read("effect_grant", "id:'a',tier:1,unlockLevel:5,effect:'woldsvaults:sneaky_getaway',amplifier:3"),
                read("stat_boost", "id:'b',learnPointCost:2,attributes:['woldsvaults:might','woldsvaults:might'],values:[0.5,7]"))) {
            var json = SKILL.writeJson(talent).orElseThrow();
            BitBuffer bits = new BitBuffer();
            SKILL.writeBits(talent, bits);
            // readBits reads the buffer that writeBits just filled; each decoded copy must write
            // the same JSON as the original, so the comparison is by JSON rather than by object
            // equality.
            for (Optional<Skill> back : List.of(SKILL.readBits(bits), SKILL.readNbt(SKILL.writeNbt(talent).orElseThrow()), SKILL.readJson(json))) {
                assertEquals(json, SKILL.writeJson(back.orElseThrow()).orElseThrow());
            }
        }
    }

    @Test
    @Tag("without-bettercombat")
    void withoutBetterCombatHandsAreCompared() {
        Item stick = new Item();
        assertTrue(DualWieldTalent.isDualWielding(holding(player, SWORD, SWORD)));
        // Two sticks do not count, so two items that match are not enough on their own to count as
        // dual wielding.
        assertFalse(DualWieldTalent.isDualWielding(holding(player, stick, SWORD)));
        assertFalse(DualWieldTalent.isDualWielding(holding(player, stick, stick)));
        assertFalse(DualWieldTalent.isDualWielding(holding(player, SWORD, null)));
        assertFalse(DualWieldTalent.isDualWielding(null));
    }

    @Test
    void unknownEffectAndMissingValues() {
        // An unknown effect id makes read throw instead of giving an empty result.
        assertThrows(IllegalStateException.class, () -> read("effect_grant", "effect:'minecraft:nope'"));

        StatBoostDualWieldTalent boost = (StatBoostDualWieldTalent) read("stat_boost", "attributes:['woldsvaults:might','woldsvaults:might'],values:[2]");
        // Two attributes but one value: the missing value is filled with 1.0.
        assertEquals(List.of(2.0, 1.0), boost.getValues());
        CompoundTag single = new CompoundTag();
        single.m_128359_("attribute", "woldsvaults:might");
        // A tag with a single "attribute" key replaces both lists, leaving that one attribute with
        // the value 1.0.
        boost.readNbt(single);
        assertEquals(List.of(MIGHT), boost.getAttributes());
        assertEquals(List.of(1.0), boost.getValues());
    }
}
