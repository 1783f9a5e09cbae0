/*
 * Exercises Vault behaviour as the mod changes it: the text of the apex prestige card, reading a
 * crafted affix whose value is a boolean, crediting a carrier as hero when a spirit teleports out,
 * and three classes passing through the transforming class loader. The game is started once for
 * the whole class. Private results are read through the reflective read helper, and the registered
 * vault is removed in a finally block so other tests see none.
 */
package xyz.valvaria.woldsvaults;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;
import cpw.mods.modlauncher.TransformingClassLoader;
import iskallia.vault.client.gui.screen.player.board.BoardCard;
import iskallia.vault.client.gui.screen.player.prestige.PrestigePowerCard;
import iskallia.vault.client.gui.screen.player.prestige.PrestigePowerPlan;
import iskallia.vault.config.PrestigePowersConfig;
import iskallia.vault.core.vault.Vault;
import iskallia.vault.entity.entity.SpiritEntity;
import iskallia.vault.gear.attribute.VaultGearAttribute;
import iskallia.vault.gear.attribute.VaultGearAttributeRegistry;
import iskallia.vault.gear.attribute.VaultGearModifier;
import iskallia.vault.gear.attribute.type.VaultGearAttributeType;
import iskallia.vault.item.tool.LeanJewels;
import iskallia.vault.world.data.ServerVaults;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;


import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class VaultMixinsTest {
    @BeforeAll
    static void start() {
        TestGame.start();
    }

    /**
     * Searches only the runtime class's own declared fields, so a field declared in a superclass
     * is not found and NoSuchFieldException is thrown.
     */
    private static Object read(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /**
     * Reads the card's private lines list and maps each entry to its text, keeping the card's
     * order.
     */
    private static List<String> texts(BoardCard card) throws ReflectiveOperationException {
        return ((List<?>) read(card, "lines")).stream().map(line -> ((BoardCard.Line) line).text()).toList();
    }

    @Test
    void apexCardIsBuiltByTheModWithLearnedCountAndStepPercent() throws ReflectiveOperationException {
        // The two sets share a and b; the card reports Owned: 2 / 12, where 12 is the total passed
        // to ofApex.
        PrestigePowerPlan plan = new PrestigePowerPlan(Set.of("a", "b", "c"), Set.of("a", "b", "z"));
        // A ladder step of 5 appears as the +5% line; with the ladder set to null the same line
        // reads +0%.
        PrestigePowerPlan.ladder = new PrestigePowersConfig.Ladder(5);
        List<String> lines = texts(PrestigePowerCard.ofApex(plan, 12, 3, 0L));
        assertEquals(List.of("Prestige Powers", "The Power of Knowledge"), lines.subList(0, 2));
        assertEquals(List.of("Owned: 2 / 12", "+5% cost per Prestige unlocked in that tier"), lines.subList(lines.size() - 2, lines.size()));

        // The static ladder stays null once this test ends.
        PrestigePowerPlan.ladder = null;
        List<String> withoutLadder = texts(PrestigePowerCard.ofApex(plan, 12, 3, 0L));
        assertEquals("+0% cost per Prestige unlocked in that tier", withoutLadder.get(withoutLadder.size() - 1));
    }

    @Test
    void craftedAffixWithBooleanValueFallsBackToTheTypesZero() {
        VaultGearAttribute<Float> attribute = new VaultGearAttribute<>(new ResourceLocation("woldsvaults", "test_float"),
                VaultGearAttributeType.floatType(), null, null, null);
        // Registering the attribute lets the affix's attribute id woldsvaults:test_float resolve
        // in craftedAffix.
        VaultGearAttributeRegistry.getRegistry().register(attribute);
        JsonObject affix = new JsonObject();
        affix.addProperty("attribute", "woldsvaults:test_float");
        // The value is a JSON boolean while the attribute is a float type; parsing is expected to
        // yield 0F instead of failing.
        affix.addProperty("value", true);
        JsonArray affixes = new JsonArray();
        affixes.add(affix);
        List<VaultGearModifier<?>> modifiers = LeanJewels.craftedAffix(affixes);
        assertEquals(0F, modifiers.get(0).getValue());
    }

    @Test
    void spiritCarriedOutOfAVaultCreditsItsCarrierAsHero() throws ReflectiveOperationException {
        ServerLevel level = TestGame.overworld();
        ServerPlayer carrier = new ServerPlayer(level);
        EntityType<SpiritEntity> type = new EntityType<>(SpiritEntity::new);
        SpiritEntity spirit = type.m_20615_(level);
        spirit.setGameProfile(new GameProfile(UUID.randomUUID(), "fallen"));
        // The carrier is assigned straight to the vehicle field, so no riding call is involved.
        spirit.vehicle = carrier;
        spirit.teleportOut();
        // With no vault registered for the level, teleportOut leaves heroId null.
        assertNull(read(spirit, "heroId"), "outside a vault nobody is credited");

        // Registering a Vault for this level makes the next teleportOut calls happen inside a
        // vault; the finally block removes it again.
        ServerVaults.VAULTS.put(level, new Vault());
        try {
            SpiritEntity own = type.m_20615_(level);
            // The profile carries the carrier's own id from m_142081_, so this spirit belongs to
            // the player carrying it.
            own.setGameProfile(new GameProfile(carrier.m_142081_(), "carrier"));
            own.vehicle = carrier;
            own.teleportOut();
            assertNull(read(own, "heroId"), "a player carrying their own spirit is no hero");

            spirit.vehicle = carrier;
            spirit.teleportOut();
            assertEquals(carrier.m_142081_(), read(spirit, "heroId"));

            // A second teleportOut with a different carrier keeps the id credited first.
            spirit.vehicle = new ServerPlayer(level);
            spirit.teleportOut();
            assertEquals(carrier.m_142081_(), read(spirit, "heroId"), "an assigned hero stays");
        } finally {
            ServerVaults.VAULTS.remove(level);
        }
    }

    @Test
    void emptyMixinsApplyToTheirTargets() throws ClassNotFoundException {
        for (String target : List.of("iskallia.vault.recipe.anvil.SigilAnvilRecipe", "iskallia.vault.core.vault.objective.ScavengerObjective",
                "iskallia.vault.core.vault.objective.ScavengerBingoRenderer")) {
            // Loading each class by name passes it through the class loader; the assertion then
            // looks for it among transformed classes and uses the name as the failure message.
            Class.forName(target);
            assertTrue(TransformingClassLoader.transformedClasses().contains(target), target);
        }
    }
}
