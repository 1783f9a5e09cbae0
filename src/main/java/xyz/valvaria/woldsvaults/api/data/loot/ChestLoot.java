/*
 * Builds weighted chest loot pools for four chest families (Ornate, Wooden, Gilded, Living), each
 * exposing LeveledPoolConfigurer lambdas per rarity tier, with map and strongbox variants for some
 * families. A caller hands each lambda a PoolBuilder and a level. The lambda appends entries
 * through chained item, itemNbt or itemSnbt calls, whose first number is the entry weight and
 * whose last two are the minimum and maximum stack count. Level decides which branches run: some
 * tiers test the exact levels 0 and 20, others add entries once level reaches a threshold. The
 * Ornate gear helpers share one tag string across every gear entry, so all of them roll from the
 * same named gear pool.
 */
package xyz.valvaria.woldsvaults.api.data.loot;

import iskallia.vault.VaultMod;
import iskallia.vault.init.ModBlocks;
import iskallia.vault.init.ModItems;

import net.minecraft.world.item.Items;

import xyz.valvaria.vhapi.api.datagen.gen.AbstractLootTableProvider;
import xyz.valvaria.woldsvaults.api.lib.LeveledPoolConfigurer;

/**
 * Only a holder for the nested family classes; it has no state or methods of its own.
 */
public class ChestLoot {

    /**
     * Ornate tiers mix crafting materials and focus items, and the omega, map omega and strongbox
     * tiers add gear entries through addOrnateGear.
     */
    public static class Ornate {
        public static LeveledPoolConfigurer common = (pool, level) -> {
            // Carbon nugget count bounds depend on exact level values: level 0 gives 3 to 6, level
            // 20 gives 2 to 5, and any other level gives 3 to 5.
            int minCarbon = level == 20 ? 2 : 3;
            int maxCarbon = level == 0 ? 6 : 5;
            pool
                    .item(12, ModBlocks.ORNATE_CHAIN.m_5456_(), 1, 1)
                    .item(12, ModItems.ORNATE_INGOT, 1, 2)
                    .item(8, ModItems.VELVET, 1, 1)
                    .item(16, ModBlocks.SOOT.m_5456_(), 1, 2)
                    .item(6, ModItems.CARBON_NUGGET, minCarbon, maxCarbon);
        };

        public static LeveledPoolConfigurer rare = (pool, level) -> {
            // Wild focus weight drops from 12 to 10 once level is 30 or more, so at level 30 its
            // share of the total goes from 12/21 to 10/19.
            int wildWeight = level >= 30 ? 10 : 12;
            // Only level 0 raises the carbon nugget minimum to 4; every other level uses 3, with
            // the maximum fixed at 6.
            int minCarbon = level == 0 ? 4 : 3;
            pool
                    .item(wildWeight, ModItems.WILD_FOCUS, 1, 1)
                    .item(8, ModItems.CARBON_NUGGET, minCarbon, 6)
                    .item(1, ModItems.CARBON, 1, 1);
            // Vault scrap joins the pool from level 65, adding weight 2 to the total.
            if(level >= 65) {
                pool.item(2, ModItems.VAULT_SCRAP, 1, 2);
            }
        };

        /**
         * Entries accumulate with level: below 20 the amplifying focus is the only entry, and at
         * 65 or above the total weight is 10+6+8+1 = 25.
         */
        public static LeveledPoolConfigurer epic = (pool, level) -> {
            pool
                    .item(10, ModItems.AMPLIFYING_FOCUS, 1, 1);
            if(level >= 20) {
                pool.item(6, ModItems.NULLIFYING_FOCUS, 1, 1);
            }
            if(level >= 30) {
                pool.item(8, ModItems.CHAOTIC_FOCUS, 1, 1);
            }
            if(level >= 65) {
                // This item comes from the woldsvaults registry rather than the imported vault
                // ModItems, which is why the name is fully qualified.
                pool.item(1, xyz.valvaria.woldsvaults.init.ModItems.SUPPLY_BOX, 1, 1);
            }
        };

        public static LeveledPoolConfigurer omega = (pool, level) -> {
            // The weight 88 nullifying focus exists only at exactly level 0; there the total is 88
            // + 12 + 164 of gear = 264, so it takes a third of the weight.
            if(level == 0) {
                pool
                        .item(88, ModItems.NULLIFYING_FOCUS, 1, 1);
            }
            pool
                    .item(12, ModItems.ORNATE_CHEST_SCROLL, 1, 1);

            // Adds the ornate0 gear table, worth 164 weight below level 50 and 172 from level 50,
            // when the rang joins at weight 8.
            addOrnateGear(pool, level, 8, 20, 8);

            if(level >= 30) {
                pool
                        .item(9, ModItems.FUNDAMENTAL_FOCUS, 1, 1);
            }
            // At 65 and up the pool also already holds the fundamental focus from the threshold
            // above and the rang from the gear helper.
            if(level >= 65) {
                pool
                        .item(12, ModItems.WANING_FOCUS, 1, 1)
                        .item(12, ModItems.WAXING_FOCUS, 1, 1)
                        .item(1, ModItems.VAULT_NECKLACE, 1, 1);
            }
        };

        /**
         * Same materials and weights as common at a non-special level, plus a supply box and vault
         * alloy; it ignores level, so the carbon bounds stay 3 to 5.
         */
        public static LeveledPoolConfigurer mapCommon = (pool, level) -> {
            pool
                    .item(2, xyz.valvaria.woldsvaults.init.ModItems.SUPPLY_BOX, 1, 1)
                    .item(1, ModItems.VAULT_ALLOY, 1, 1)
                    .item(12, ModBlocks.ORNATE_CHAIN.m_5456_(), 1, 1)
                    .item(12, ModItems.ORNATE_INGOT, 1, 2)
                    .item(8, ModItems.VELVET, 1, 1)
                    .item(16, ModBlocks.SOOT.m_5456_(), 1, 2)
                    .item(6, ModItems.CARBON_NUGGET, 3, 5);
        };

        /**
         * Level-independent; unlike rare, it always includes vault scrap and gives carbon weight 2
         * instead of 1.
         */
        public static LeveledPoolConfigurer mapRare = (pool, level) -> {
            pool
                    .item(10, ModItems.WILD_FOCUS, 1, 1)
                    .item(8, ModItems.CARBON_NUGGET, 3, 6)
                    .item(2, ModItems.CARBON, 1, 1)
                    .item(2, ModItems.VAULT_SCRAP, 1, 1);
        };

        /**
         * Holds the same lambda object as epic from class initialisation; because these fields are
         * not final, reassigning epic later would not change mapEpic.
         */
        public static LeveledPoolConfigurer mapEpic = epic;

        /**
         * Level matters here only through the rang entry inside the gear helper, which appears
         * from level 50.
         */
        public static LeveledPoolConfigurer mapOmega = (pool, level) -> {
            pool
                    .item(36, ModItems.WANING_FOCUS, 1, 1)
                    .item(36, ModItems.WAXING_FOCUS, 1, 1)
                    .item(18, ModItems.FUNDAMENTAL_FOCUS, 1, 1)
                    .item(4, ModItems.OPPORTUNISTIC_FOCUS, 1, 1)
                    .item(20, ModItems.ORNATE_CHEST_SCROLL, 1, 1);
            // Gives Wold's gear 44, new gear 40, armor 56 and standard gear 36, all tagged
            // map_loot; the gear entries total 2*44 + 2*40 + 4*56 + 5*36 = 572, or 612 once the
            // rang joins at level 50.
            addOrnateMapGear(pool, level, 44, 40, 56, 36);
            pool
                    .item(8, ModItems.VAULT_NECKLACE, 1, 1);
        };

        /**
         * The strongbox tiers differ only in the roll type tag; with every weight at 16, each of
         * the 13 gear entries has equal weight below level 50, and the rang makes 14 from level
         * 50.
         */
        public static LeveledPoolConfigurer strongboxCommon = (pool, level) ->
                addOrnateGear(pool, level, 16, 16, 16, 16, "strong_common");

        public static LeveledPoolConfigurer strongboxRare = (pool, level) ->
            addOrnateGear(pool, level, 16, 16, 16, 16, "strong_rare");

        public static LeveledPoolConfigurer strongboxEpic = (pool, level) ->
                addOrnateGear(pool, level, 16, 16, 16, 16, "strong_epic");

        /**
         * The necklace weight 4 against 13 gear entries of 16 gives it 4 out of 212 below level
         * 50.
         */
        public static LeveledPoolConfigurer strongboxOmega = (pool, level) -> {
            pool.item(4, ModItems.VAULT_NECKLACE, 1, 1);
            addOrnateGear(pool, level, 16, 16, 16, 16, "strong_omega");
        };

        /**
         * Same equal-weight gear table as the strongbox tiers, but tagged map_loot.
         */
        public static LeveledPoolConfigurer strongboxMapEpic = (pool, level) ->
                addOrnateGear(pool, level, 16, 16, 16, 16, "map_loot");

        /**
         * Identical to strongboxOmega apart from the map_loot tag.
         */
        public static LeveledPoolConfigurer strongboxMapOmega = (pool, level) -> {
            pool.item(4, ModItems.VAULT_NECKLACE, 1, 1);
            addOrnateGear(pool, level, 16, 16, 16, 16, "map_loot");
        };

        /**
         * Fixes the roll type to map_loot and takes all four gear weights separately, unlike the
         * five-argument overload, which ties the new gear weight to the Wold's gear weight.
         */
        private static void addOrnateMapGear(AbstractLootTableProvider.PoolBuilder pool, int level, int woldGearWeight, int newGearWeight, int armorWeight, int standardGearWeight) {
            addOrnateGear(pool, level, woldGearWeight, newGearWeight, armorWeight, standardGearWeight, "map_loot");
        }

        // Heavy weight applies to both the Wold's and the new gear; light weight to standard gear
        private static void addOrnateGear(AbstractLootTableProvider.PoolBuilder pool, int level, int heavyWeaponWeight, int lightWeaponWeight, int armorWeight) {
            // The light weight becomes the standard gear weight and the roll type is always
            // ornate0; for example, heavy 8, light 20 and armor 8 yield 8 for the four Wold's and
            // new weapons, 8 per armor piece and 20 per standard item.
            addOrnateGear(pool, level, heavyWeaponWeight, heavyWeaponWeight, armorWeight, lightWeaponWeight, "ornate0");
        }

        /**
         * Appends one entry per gear item, each with a count of exactly 1 and the same tag; the
         * rang is the only gear entry gated by level, and it reuses newGearWeight.
         */
        private static void addOrnateGear(AbstractLootTableProvider.PoolBuilder pool, int level, int woldGearWeight, int newGearWeight, int armorWeight, int standardGearWeight, String gearRollType) {
            // gearRollType is spliced in verbatim between quotes, so it must be a plain identifier
            // with no quote characters, such as the ornate0, map_loot and strong_ values passed
            // here.
            String snbt = "{\"the_vault:gear_roll_type_pool\":\""+gearRollType+"\"}";
            // Battlestaff and trident take the Wold's gear weight, and scepter and dagger take the
            // new gear weight, all from the woldsvaults registry.
            pool
                    .itemSnbt(woldGearWeight, xyz.valvaria.woldsvaults.init.ModItems.BATTLESTAFF, 1, 1, snbt)
                    .itemSnbt(newGearWeight, xyz.valvaria.woldsvaults.init.ModItems.SCEPTER, 1, 1, snbt)
                    .itemSnbt(newGearWeight, xyz.valvaria.woldsvaults.init.ModItems.DAGGER_MAIN, 1, 1, snbt)
                    .itemSnbt(woldGearWeight, xyz.valvaria.woldsvaults.init.ModItems.TRIDENT, 1, 1, snbt);

            pool
                    .itemSnbt(armorWeight, ModItems.BOOTS, 1, 1, snbt)
                    .itemSnbt(armorWeight, ModItems.LEGGINGS, 1, 1, snbt)
                    .itemSnbt(armorWeight, ModItems.CHESTPLATE, 1, 1, snbt)
                    .itemSnbt(armorWeight, ModItems.HELMET, 1, 1, snbt);

            pool
                    .itemSnbt(standardGearWeight, ModItems.SWORD, 1, 1, snbt)
                    .itemSnbt(standardGearWeight, ModItems.AXE, 1, 1, snbt)
                    .itemSnbt(standardGearWeight, ModItems.SHIELD, 1, 1, snbt)
                    .itemSnbt(standardGearWeight, ModItems.WAND, 1, 1, snbt)
                    .itemSnbt(standardGearWeight, ModItems.FOCUS, 1, 1, snbt);
            // From level 50 the rang joins at the new gear weight, so in the strongbox tables it
            // adds a fourteenth entry of 16.
            if(level >= 50) {
                pool.itemSnbt(newGearWeight, xyz.valvaria.woldsvaults.init.ModItems.RANG, 1, 1, snbt);
            }
        }
    }

    /**
     * Wooden tiers are mostly fixed; level only shifts the driftwood weight in common and rare and
     * gates the mod box in omega.
     */
    public static class Wooden {
        public static LeveledPoolConfigurer common = (pool, level) -> {
            // Driftwood weight halves from 4 to 2 at level 30, taking the total weight from 42 to
            // 40.
            int driftwoodWeight = level >= 30 ? 2 : 4;
            pool
                    .item(14, ModItems.WOODEN_CHUNK, 1, 3)
                    .item(12, ModItems.SANDY_ROCKS, 1, 2)
                    .item(10, ModBlocks.VAULT_SWEETS_ITEM, 1, 1)
                    .item(driftwoodWeight, ModItems.DRIFTWOOD, 1, 1)
                    .item(2, ModItems.VAULT_PLATING, 1, 1);
        };

        /**
         * Same entries and counts as common; only the driftwood weight differs.
         */
        public static LeveledPoolConfigurer rare = (pool, level) -> {
            // At level 30 driftwood falls from 14 to 9, so its share goes from 14/52 to 9/47.
            int driftwoodWeight = level >= 30 ? 9 : 14;
            pool
                    .item(14, ModItems.WOODEN_CHUNK, 1, 3)
                    .item(12, ModItems.SANDY_ROCKS, 1, 2)
                    .item(10, ModBlocks.VAULT_SWEETS_ITEM, 1, 1)
                    .item(driftwoodWeight, ModItems.DRIFTWOOD, 1, 1)
                    .item(2, ModItems.VAULT_PLATING, 1, 1);
        };
        /**
         * Ignores level entirely.
         */
        public static LeveledPoolConfigurer epic = (pool, level) -> {
            pool
                    .item(2, Items.f_42748_, 1, 1)
                    .item(10, ModItems.VAULT_ESSENCE, 1, 2)
                    .item(10, ModItems.SILVER_SCRAP, 1, 1);
        };
        public static LeveledPoolConfigurer omega = (pool, level) -> {
            pool
                    .item(2, ModItems.WOODEN_CHEST_SCROLL, 1, 1)
                    .item(2, xyz.valvaria.woldsvaults.init.ModItems.VAULT_DIAMOND_NUGGET, 1, 3)
                    .item(4, ModItems.CARBON_NUGGET, 1, 4);
            // The mod box from level 20 brings the total weight from 8 to 10.
            if(level >= 20) {
                pool.item(2, ModItems.MOD_BOX, 1, 1);
            }

        };
    }

    /**
     * Gilded tiers branch on the exact levels 0 and 20 in several places, so any other level,
     * including values between 1 and 19, falls into the final branch.
     */
    public static class Gilded {
        public static LeveledPoolConfigurer common = (pool, level) -> {
          pool
                  .item(8, ModBlocks.GILDED_SCONCE_ITEM, 1, 1)
                  .item(12, ModItems.GILDED_INGOT, 1, 2)
                  .item(8, ModItems.TOPAZ_SHARD, 1, 1)
                  .item(10, Items.f_42612_, 1, 1);
        };
        /**
         * Level 0 omits ancient copper and uses lower weights; every other level gets the
         * three-entry table.
         */
        public static LeveledPoolConfigurer rare = (pool, level) -> {
            if(level == 0) {
                pool
                        .item(12, ModItems.MAGIC_SILK, 1, 1)
                        .item(8, ModItems.VAULT_ESSENCE, 1, 1);
            }
            else {
                pool
                        .item(16, ModItems.MAGIC_SILK, 1, 1)
                        .item(10, ModItems.VAULT_ESSENCE, 1, 1)
                        .item(10, ModItems.ANCIENT_COPPER_INGOT, 1, 2);
            }

        };

        /**
         * Level 0 has no dreamstone, level 20 adds dreamstone and a larger scroll weight, and any
         * other level drops the scroll altogether.
         */
        public static LeveledPoolConfigurer epic = (pool, level) -> {
            if(level == 0) {
                pool
                        .item(16, ModItems.VAULT_DIAMOND, 1, 1)
                        .item(4, ModItems.GILDED_CHEST_SCROLL, 1, 1)
                        .item(3, ModItems.GEMSTONE, 1, 1);
            }
            else if(level == 20){
                pool
                        .item(16, ModItems.VAULT_DIAMOND, 1, 1)
                        .item(10, ModItems.DREAMSTONE, 1, 1)
                        .item(6, ModItems.GILDED_CHEST_SCROLL, 1, 1)
                        .item(5, ModItems.GEMSTONE, 1, 1);
            }
            else  {
                pool
                        .item(14, ModItems.VAULT_DIAMOND, 1, 1)
                        .item(6, ModItems.DREAMSTONE, 1, 1)
                        .item(4, ModItems.GEMSTONE, 1, 1);
            }
        };

        /**
         * Uses the same exact-level split as epic; totals are 110 at level 0, 206 at level 20 and
         * 1085 otherwise, where vault diamond at 450 is about 41 percent.
         */
        public static LeveledPoolConfigurer omega = (pool, level) -> {
            if(level == 0) {
                pool
                        .item(20, ModItems.JEWEL_POUCH, 1, 1)
                        .item(60, ModItems.VAULT_DIAMOND, 1, 1)
                        .item(10, ModItems.GILDED_CHEST_SCROLL, 1, 1)
                        .itemNbt(20, ModItems.MAGNET, 1, 1, nbt -> {
                            // The magnet carries the ornate0 gear roll type in its tag; the final
                            // branch sets the same key and value on the plushie and loot sack.
                            nbt.put("the_vault:gear_roll_type_pool", "ornate0");
                        });
            }
            else if(level == 20) {
                pool
                        .item(27, ModItems.JEWEL_POUCH, 1, 1)
                        .item(126, ModItems.VAULT_DIAMOND, 1, 1)
                        .item(15, ModItems.GILDED_CHEST_SCROLL, 1, 1)
                        .itemNbt(36, ModItems.MAGNET, 1, 1, nbt -> {
                            nbt.put("the_vault:gear_roll_type_pool", "ornate0");
                        })
                        .item(2, ModItems.TRINKET, 1, 1);
            }
            else {
                pool
                        .item(75, ModItems.JEWEL_POUCH, 1, 1)
                        .item(450, ModItems.VAULT_DIAMOND, 1, 1)
                        .item(250, ModItems.DREAMSTONE, 1, 1)
                        .item(75, ModItems.KEY_PIECE, 1, 1)
                        .item(30, ModItems.GILDED_CHEST_SCROLL, 1, 1)
                        .itemNbt(100, ModItems.MAGNET, 1, 1, nbt -> {
                            nbt.put("the_vault:gear_roll_type_pool", "ornate0");
                        })
                        .itemNbt(45, xyz.valvaria.woldsvaults.init.ModItems.PLUSHIE, 1, 1, nbt -> {
                            nbt.put("the_vault:gear_roll_type_pool", "ornate0");
                        })
                        .itemNbt(45, xyz.valvaria.woldsvaults.init.ModItems.LOOT_SACK, 1, 1, nbt -> {
                            nbt.put("the_vault:gear_roll_type_pool", "ornate0");
                        })
                        .item(15, ModItems.TRINKET, 1, 1);
            }
        };

        /**
         * Runs common first and then appends essence, so any change to common also changes this
         * table; its total is common's 38 plus 8, which is 46.
         */
        public static LeveledPoolConfigurer mapCommon = (pool, level) -> {
            common.configure(pool, level);
            pool.item(8, ModItems.VAULT_ESSENCE, 1, 4);
        };

        /**
         * Level-independent; unlike rare, it gives silk up to 2 and essence 3 to 5.
         */
        public static LeveledPoolConfigurer mapRare = (pool, level) ->
            pool
                    .item(16, ModItems.MAGIC_SILK, 1, 2)
                    .item(10, ModItems.VAULT_ESSENCE, 3, 5)
                    .item(10, ModItems.ANCIENT_COPPER_INGOT, 1, 2);

        /**
         * Level-independent take on the final epic branch, with a jewel pouch in place of the
         * gemstone.
         */
        public static LeveledPoolConfigurer mapEpic = (pool, level) ->
                pool
                        .item(3, ModItems.JEWEL_POUCH, 1, 1)
                        .item(14, ModItems.VAULT_DIAMOND, 1, 1)
                        .item(6, ModItems.DREAMSTONE, 1, 1);

        /**
         * Like the final omega branch but with map_loot tags, pouches up to 2, larger scroll,
         * magnet, plushie and trinket weights, and a key piece weight of 35 instead of 75.
         */
        public static LeveledPoolConfigurer mapOmega = (pool, level) -> {
            // Built once per call and shared by the three tagged entries, written as SNBT rather
            // than through the itemNbt callback that omega uses.
            String mapLootSnbt = "{\"the_vault:gear_roll_type_pool\":\"map_loot\"}";
            pool
                    .item(75, ModItems.JEWEL_POUCH, 1, 2)
                    .item(450, ModItems.VAULT_DIAMOND, 1, 1)
                    .item(250, ModItems.DREAMSTONE, 1, 1)
                    .item(40, ModItems.GILDED_CHEST_SCROLL, 1, 1)
                    .item(35, ModItems.KEY_PIECE, 1, 1)
                    .itemSnbt(125, ModItems.MAGNET, 1, 1, mapLootSnbt)
                    .itemSnbt(75, xyz.valvaria.woldsvaults.init.ModItems.PLUSHIE, 1, 1, mapLootSnbt)
                    .itemSnbt(45, xyz.valvaria.woldsvaults.init.ModItems.LOOT_SACK, 1, 1, mapLootSnbt)
                    .item(20, ModItems.TRINKET, 1, 1);
        };

        /**
         * Common and rare strongboxes hold a single pouch entry, so it is the only possible result
         * whatever its weight.
         */
        public static LeveledPoolConfigurer strongboxCommon = (pool, level) -> {
            pool.item(1, ModItems.JEWEL_POUCH, 1, 1);
        };
        public static LeveledPoolConfigurer strongboxRare = (pool, level) -> {
            pool.item(1, ModItems.JEWEL_POUCH, 1, 1);
        };
        /**
         * The tagged entries here use strong_common, while strongboxOmega uses strong_rare.
         */
        public static LeveledPoolConfigurer strongboxEpic = (pool, level) ->
                pool
                        .item(3, ModItems.JEWEL_POUCH, 1, 1)
                        .item(6, ModItems.DREAMSTONE, 1, 1)
                        .itemSnbt(3, ModItems.MAGNET, 1, 1, "{\"the_vault:gear_roll_type_pool\":\"strong_common\"}")
                        .itemSnbt(3, xyz.valvaria.woldsvaults.init.ModItems.PLUSHIE, 1, 1, "{\"the_vault:gear_roll_type_pool\":\"strong_common\"}")
                        .itemSnbt(3, xyz.valvaria.woldsvaults.init.ModItems.LOOT_SACK, 1, 1, "{\"the_vault:gear_roll_type_pool\":\"strong_common\"}");

        public static LeveledPoolConfigurer strongboxOmega = (pool, level) ->
                pool
                        .item(60, ModItems.JEWEL_POUCH, 1, 1)
                        .item(20, ModItems.GILDED_CHEST_SCROLL, 1, 1)
                        .item(20, ModItems.KEY_PIECE, 1, 1)
                        .itemSnbt(90, ModItems.MAGNET, 1, 1, "{\"the_vault:gear_roll_type_pool\":\"strong_rare\"}")
                        .itemSnbt(70, xyz.valvaria.woldsvaults.init.ModItems.PLUSHIE, 1, 1, "{\"the_vault:gear_roll_type_pool\":\"strong_rare\"}")
                        .itemSnbt(70, xyz.valvaria.woldsvaults.init.ModItems.LOOT_SACK, 1, 1, "{\"the_vault:gear_roll_type_pool\":\"strong_rare\"}")
                        .item(25, ModItems.TRINKET, 1, 1);

        /**
         * Same weights as strongboxEpic, with map_loot tags instead of strong_common.
         */
        public static LeveledPoolConfigurer strongboxEpicMap = (pool, level) ->
                pool
                        .item(3, ModItems.JEWEL_POUCH, 1, 1)
                        .item(6, ModItems.DREAMSTONE, 1, 1)
                        .itemSnbt(3, ModItems.MAGNET, 1, 1, "{\"the_vault:gear_roll_type_pool\":\"map_loot\"}")
                        .itemSnbt(3, xyz.valvaria.woldsvaults.init.ModItems.PLUSHIE, 1, 1, "{\"the_vault:gear_roll_type_pool\":\"map_loot\"}")
                        .itemSnbt(3, xyz.valvaria.woldsvaults.init.ModItems.LOOT_SACK, 1, 1, "{\"the_vault:gear_roll_type_pool\":\"map_loot\"}");

        /**
         * Same as strongboxOmega except for the map_loot tags.
         */
        public static LeveledPoolConfigurer strongboxOmegaMap = (pool, level) ->
                pool
                        .item(60, ModItems.JEWEL_POUCH, 1, 1)
                        .item(20, ModItems.GILDED_CHEST_SCROLL, 1, 1)
                        .item(20, ModItems.KEY_PIECE, 1, 1)
                        .itemSnbt(90, ModItems.MAGNET, 1, 1, "{\"the_vault:gear_roll_type_pool\":\"map_loot\"}")
                        .itemSnbt(70, xyz.valvaria.woldsvaults.init.ModItems.PLUSHIE, 1, 1, "{\"the_vault:gear_roll_type_pool\":\"map_loot\"}")
                        .itemSnbt(70, xyz.valvaria.woldsvaults.init.ModItems.LOOT_SACK, 1, 1, "{\"the_vault:gear_roll_type_pool\":\"map_loot\"}")
                        .item(25, ModItems.TRINKET, 1, 1);

    }

    /**
     * Living tiers grow mainly through level thresholds, each adding entries on top of the earlier
     * ones.
     */
    public static class Living {
        public static LeveledPoolConfigurer common = (pool, level) -> {
            pool
                    .item(16, ModItems.LIVING_ROCK, 1, 2)
                    .item(8, ModItems.MOSSY_BONE, 1, 1)
                    .item(10, ModItems.OVERGROWN_WOODEN_CHUNK, 1, 2)
                    .item(16, ModItems.ROTTEN_MEAT, 1, 2)
                    .item(8, ModItems.KNOWLEDGE_STAR_ESSENCE, 1, 1)
                    .item(4, ModItems.VAULT_MEAT, 1, 3);

        };

        /**
         * Burger parts unlock in order at 20, 30, 50 and 70; level 50 gets tomato, lettuce and
         * pickles for a total of 420+50+40+30 = 540, and level 70 reaches 560.
         */
        public static LeveledPoolConfigurer rare = (pool, level) -> {
            pool
                    .item(100, ModItems.BURGER_PATTY, 1, 1)
                    .item(100, ModItems.BURGER_BUN, 1, 2)
                    .item(100, ModItems.KNOWLEDGE_STAR_ESSENCE, 1, 2)
                    .item(120, ModItems.VAULT_MEAT, 1, 4);

            if(level >= 20) pool.item(50, ModItems.BURGER_TOMATO, 1, 1);
            if(level >= 30) pool.item(40, ModItems.BURGER_LETTUCE, 1, 1);
            if(level >= 50) pool.item(30, ModItems.BURGER_PICKLES, 1, 1);
            if(level >= 70) pool.item(20, ModItems.BURGER_SAUCE, 1, 1);
        };

        /**
         * Soul ichor appears from level 30, taking the total weight from 140 to 150.
         */
        public static LeveledPoolConfigurer epic = (pool, level) -> {
            pool
                    .item(60, ModItems.LIVING_ROCK, 4, 8)
                    .item(80, ModItems.KNOWLEDGE_STAR_ESSENCE, 1, 2);
            if(level >= 30) {
                pool
                        .item(10, xyz.valvaria.woldsvaults.init.ModItems.SOUL_ICHOR, 1, 1);
            }
        };

        /**
         * Entries stack by threshold: the total is 53 below level 20 and 8+10+35+8+10+4+1+20 = 96
         * at level 50 or more.
         */
        public static LeveledPoolConfigurer omega = (pool, level) -> {
            pool
                    .item(8, ModItems.LIVING_CHEST_SCROLL, 1, 1)
                    .item(10, ModItems.MYSTERY_EGG, 1, 3)
                    .item(35, ModItems.KNOWLEDGE_STAR_ESSENCE, 2, 4);
            if(level >= 20) {
                pool
                        .item(8, ModItems.INSCRIPTION_PIECE, 1, 1);
                pool
                        .item(10, ModBlocks.VAULT_MOSS.m_5456_(), 1, 1);
            }
            if(level >= 30) {
                pool
                        .itemNbt(4, ModItems.INSCRIPTION, 1, 1, nbt -> {
                            nbt.put("pool", VaultMod.id("random").toString());
                        });
            }
            if(level >= 40) {
                pool
                        .itemNbt(1, ModItems.VAULT_GOD_CHARM, 1, 1, nbt -> {
                            // At weight 1, the charm is the rarest omega entry.
                            nbt.put(VaultMod.sId("gear_roll_type_pool"), "charms");
                        });
            }
            if(level >= 50) {
                pool
                        .item(20, ModItems.SWEET_KIWI, 1, 1);
            }
        };
        /**
         * Level-independent; offers all seven burger parts, including cheese, which rare never
         * adds.
         */
        public static LeveledPoolConfigurer mapRare = (pool, level) -> {
            pool
                    .item(30, ModItems.BURGER_PATTY, 1, 1)
                    .item(30, ModItems.BURGER_BUN, 1, 1)
                    .item(30, ModItems.BURGER_CHEESE, 1, 1)
                    .item(29, ModItems.BURGER_TOMATO, 1, 1)
                    .item(28, ModItems.BURGER_LETTUCE, 1, 1)
                    .item(27, ModItems.BURGER_PICKLES, 1, 1)
                    .item(26, ModItems.BURGER_SAUCE, 1, 1)
                    .item(100, ModItems.KNOWLEDGE_STAR_ESSENCE, 1, 2)
                    .item(120, ModItems.VAULT_MEAT, 1, 2);

        };
        /**
         * Level-independent map version of omega that also holds burger chili and soul ichor, for
         * a total weight of 549.
         */
        public static LeveledPoolConfigurer mapOmega = (pool, level) -> {
            pool
                    .item(55, ModItems.SWEET_KIWI, 1, 2)
                    .item(220, ModItems.KNOWLEDGE_STAR_ESSENCE, 2, 3)
                    .item(90, ModItems.MYSTERY_EGG, 1, 1)
                    .item(60, ModBlocks.VAULT_MOSS.m_5456_(), 1, 1)
                    .item(42, ModItems.LIVING_CHEST_SCROLL, 1, 1)
                    .item(32, ModItems.INSCRIPTION_PIECE, 1, 1)
                    .itemNbt(4, ModItems.VAULT_GOD_CHARM, 1, 1, t -> t.put(VaultMod.sId("gear_roll_type_pool"), "charms"))
                    .itemNbt(6, ModItems.INSCRIPTION, 1, 1, t -> t.put("pool", VaultMod.id("random").toString()))
                    .item(8, ModItems.BURGER_CHILI, 1, 1)
                    .item(32, xyz.valvaria.woldsvaults.init.ModItems.SOUL_ICHOR, 1,1);
        };

        /**
         * Same entries, weights and counts as common, but kept as a separate list, so changing
         * common does not change this one.
         */
        public static LeveledPoolConfigurer strongboxCommon = (pool, level) -> {
            pool
                    .item(16, ModItems.LIVING_ROCK, 1, 2)
                    .item(8, ModItems.MOSSY_BONE, 1, 1)
                    .item(10, ModItems.OVERGROWN_WOODEN_CHUNK, 1, 2)
                    .item(16, ModItems.ROTTEN_MEAT, 1, 2)
                    .item(8, ModItems.KNOWLEDGE_STAR_ESSENCE, 1, 1)
                    .item(4, ModItems.VAULT_MEAT, 1, 3);
        };

        /**
         * Three entries totalling 420, with vault meat at 220 making up just over half.
         */
        public static LeveledPoolConfigurer strongboxRare = (pool, level) -> {
            pool
                    .item(100, ModItems.LIVING_ROCK, 4, 8)
                    .item(100, ModItems.KNOWLEDGE_STAR_ESSENCE, 1, 2)
                    .item(220, ModItems.VAULT_MEAT, 1, 2);
        };

        /**
         * Like epic without the level gate, with soul ichor always present at weight 20 and up to
         * 2 per stack.
         */
        public static LeveledPoolConfigurer strongboxEpic = (pool, level) -> {
            pool
                    .item(60, ModItems.LIVING_ROCK, 4, 8)
                    .item(20, xyz.valvaria.woldsvaults.init.ModItems.SOUL_ICHOR, 1, 2)
                    .item(80, ModItems.KNOWLEDGE_STAR_ESSENCE, 1, 2);
        };

        /**
         * Level-independent; compared with omega, it limits mystery eggs to 1 per stack at weight
         * 40 and raises the charm weight to 10.
         */
        public static LeveledPoolConfigurer strongboxOmega = (pool, level) -> {
            pool
                    .item(60, ModItems.KNOWLEDGE_STAR_ESSENCE, 2, 3)
                    .item(40, ModItems.MYSTERY_EGG, 1, 1)
                    .item(56, ModBlocks.VAULT_MOSS.m_5456_(), 1, 1)
                    .item(16, ModItems.LIVING_CHEST_SCROLL, 1, 1)
                    .item(8, ModItems.INSCRIPTION_PIECE, 1, 1)
                    .itemNbt(10, ModItems.VAULT_GOD_CHARM, 1, 1, t -> t.put(VaultMod.sId("gear_roll_type_pool"), "charms"))
                    .itemNbt(4, ModItems.INSCRIPTION, 1, 1, t -> t.put("pool", VaultMod.id("random").toString()));
        };
    }
}
