/*
 * Runs data generation once into a temporary directory and checks the chest loot tables it writes:
 * the number of table files, and pool entries of chosen tables at chosen levels. pool parses a
 * table's JSON and flattens the pool of the matching level entry into strings of item id, weight,
 * count range and optional nbt. It strips the the_vault namespace so expected values stay short.
 * It also asserts the list of level thresholds, so every table it reads must carry the same nine
 * levels.
 */
package xyz.valvaria.woldsvaults.datagen;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

class ModChestLootProviderTest {
    @TempDir
    static Path output;

    @BeforeAll
    static void runData() throws Exception {
        ModLoader.runData(output);
    }

    /** The table's pool for the level, as "item weight min-max nbt" entries (vault item ids without their namespace). */
    private static List<String> pool(String table, int level) throws Exception {
        JsonObject json = JsonParser.parseString(Files.readString(output.resolve("data/woldsvaults/loot_tables/chests/" + table + ".json"))).getAsJsonObject();
        List<Integer> levels = new ArrayList<>();
        List<String> entries = new ArrayList<>();
        // Every level entry's threshold is collected, but only the entry whose level equals the
        // argument adds entries, so a level between thresholds, such as 25, yields an empty list.
        for (JsonElement levelEntry : json.getAsJsonArray("levels")) {
            levels.add(levelEntry.getAsJsonObject().get("level").getAsInt());
            if (levels.get(levels.size() - 1) == level) {
                for (JsonElement e : levelEntry.getAsJsonObject().getAsJsonArray("pool")) {
                    JsonObject entry = e.getAsJsonObject();
                    JsonObject count = entry.getAsJsonObject("count");
                    // Weight, min and max are printed from their JSON elements, so numbers appear
                    // as written, for example 12 and 1-2; nbt is appended after a space only when
                    // the entry has it.
                    entries.add(entry.get("item").getAsString().replace("the_vault:", "") + " " + entry.get("weight") + " " + count.get("min") + "-" + count.get("max") + (entry.has("nbt") ? " " + entry.get("nbt").getAsString() : ""));
                }
            }
        }
        assertEquals(List.of(0, 1, 20, 21, 30, 40, 50, 65, 70), levels);
        return entries;
    }

    @Test
    void dataRunWritesEveryChestTierPerLevel() throws Exception {
        try (Stream<Path> tables = Files.list(output.resolve("data/woldsvaults/loot_tables/chests"))) {
            // Every file in the chests folder is counted, one per table.
            assertEquals(42, tables.count());
        }
        assertEquals(List.of("ornate_chain 12 1-1", "ornate_ingot 12 1-2", "velvet 8 1-1", "soot 16 1-2", "carbon_nugget 6 3-6"), pool("ornate_common", 0));
        List<String> omega = pool("ornate_omega", 0);
        assertEquals("nullifying_focus 88 1-1", omega.get(0));
        // Only the vault namespace is stripped, so items from other namespaces keep theirs, as
        // woldsvaults: does here.
        assertEquals("woldsvaults:battlestaff 8 1-1 {\"the_vault:gear_roll_type_pool\":\"ornate0\"}", omega.get(2));
        assertEquals(13, omega.stream().filter(entry -> entry.endsWith(" {\"the_vault:gear_roll_type_pool\":\"ornate0\"}")).count());
        // minecraft: ids keep their namespace in pool, so it is removed here to match the short
        // expected names.
        assertEquals(List.of("shulker_shell 2 1-1", "vault_essence 10 1-2", "silver_scrap 10 1-1"), pool("wooden_epic", 65).stream().map(entry -> entry.replace("minecraft:", "")).toList());
        assertEquals("vault_god_charm 1 1-1 {\"the_vault:gear_roll_type_pool\":\"charms\"}", pool("living_omega", 40).get(6));
    }

    @Test
    void exactLevelsAndThresholdsGiveTheirOwnPools() throws Exception {
        // Levels 1 and 21 have their own entries, separate from 0 and 20, so their carbon nugget
        // ranges differ: 3-5 against 3-6 and 2-5.
        assertEquals("carbon_nugget 6 2-5", pool("ornate_common", 20).get(4));
        assertEquals("carbon_nugget 6 3-5", pool("ornate_common", 1).get(4));
        assertEquals("carbon_nugget 6 3-5", pool("ornate_common", 21).get(4));
        assertEquals(List.of("vault_diamond 16 1-1", "gilded_chest_scroll 4 1-1", "gemstone 3 1-1"), pool("gilded_epic", 0));
        assertEquals(List.of("vault_diamond 16 1-1", "dreamstone 10 1-1", "gilded_chest_scroll 6 1-1", "gemstone 5 1-1"), pool("gilded_epic", 20));
        assertEquals(List.of("vault_diamond 14 1-1", "dreamstone 6 1-1", "gemstone 4 1-1"), pool("gilded_epic", 30));
        // Level 0 lacks the burger tomato entry that level 20 has, so each threshold gives its own
        // pool.
        assertFalse(pool("living_rare", 0).contains("burger_tomato 50 1-1"));
        assertTrue(pool("living_rare", 20).contains("burger_tomato 50 1-1"));
        assertEquals(3, pool("ornate_rare", 50).size());
        assertEquals("vault_scrap 2 1-2", pool("ornate_rare", 65).get(3));
        assertEquals(13, pool("ornate_strongbox_common", 40).size());
        assertEquals("woldsvaults:rang 16 1-1 {\"the_vault:gear_roll_type_pool\":\"strong_common\"}", pool("ornate_strongbox_common", 50).get(13));
    }
}
