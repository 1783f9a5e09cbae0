/*
 * Starts the game once, then checks what start leaves behind: registry entries, constants
 * reachable through Vault enums, a config object and the network channel, plus how WoldLogger
 * filters levels according to the common config file. The logger test rewrites
 * config/woldsvaults-common.toml and reloads configs through ModLoader, then resets debug mode to
 * false in finally so later tests start from the default.
 */
package xyz.valvaria.woldsvaults;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import iskallia.vault.config.recipe.ForgeRecipeType;
import iskallia.vault.gear.VaultGearClassification;
import iskallia.vault.gear.VaultGearRarity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import xyz.valvaria.woldsvaults.api.core.WoldLogger;
import xyz.valvaria.woldsvaults.config.forge.WoldsVaultsConfig;
import xyz.valvaria.woldsvaults.init.ModBlocks;
import xyz.valvaria.woldsvaults.init.ModConfigs;
import xyz.valvaria.woldsvaults.init.ModContainers;
import xyz.valvaria.woldsvaults.init.ModNetwork;
import xyz.valvaria.woldsvaults.init.ModVaultCrateTypes;
import xyz.valvaria.woldsvaults.init.ModVaultGearRarities;
import xyz.valvaria.woldsvaults.init.ModVaultToolMaterials;
import xyz.valvaria.woldsvaults.network.message.SuppressorUpdateMessage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class WoldsVaultsTest {
    /**
     * A relative path, resolved against the working directory; the logger test deletes and
     * rewrites this file.
     */
    private static final Path CONFIG = Path.of("config", "woldsvaults-common.toml");

    @BeforeAll
    static void start() {
        TestGame.start();
    }

    private static ResourceLocation id(String path) {
        return new ResourceLocation(WoldsVaults.MOD_ID, path);
    }

    @Test
    void startRegistersTheModsContent() {
        // The same id suppressor is used in the block, item, block entity and container
        // registries, each holding the mod's own object.
        assertSame(ModBlocks.SUPPRESSOR, ForgeRegistries.BLOCKS.getValue(id("suppressor")));
        assertSame(ModBlocks.SUPPRESSOR, ((BlockItem) ForgeRegistries.ITEMS.getValue(id("suppressor"))).m_40614_());
        assertSame(ModBlocks.SUPPRESSOR_TILE_ENTITY_BLOCK_ENTITY_TYPE, ForgeRegistries.BLOCK_ENTITIES.getValue(id("suppressor")));
        assertSame(ModContainers.SUPPRESSOR_CONTAINER, ForgeRegistries.CONTAINERS.getValue(id("suppressor")));
        // The crate for time_trial is both the block held by the crate type and the block
        // registered as vault_crate_time_trial.
        assertSame(ModBlocks.getCrateFor("time_trial"), ModVaultCrateTypes.TIME_TRIAL_REWARD.block);
        assertSame(ModBlocks.getCrateFor("time_trial"), ForgeRegistries.BLOCKS.getValue(id("vault_crate_time_trial")));
        // valueOf finds MYTHIC and returns the same object the mod keeps in ModVaultGearRarities.
        assertSame(ModVaultGearRarities.MYTHIC, VaultGearRarity.valueOf("MYTHIC"));
        assertNotNull(ModVaultToolMaterials.NULLITE);
        // A MAP classification gives 7 modifiers for a mythic item.
        assertEquals(7, VaultGearClassification.valueOf("MAP").modifierCount.apply(ModVaultGearRarities.MYTHIC));
        assertSame(xyz.valvaria.woldsvaults.init.ModForgeRecipeTypes.MYTHIC_FORGE, ForgeRecipeType.valueOf("MYTHIC"));
        assertNotNull(ModConfigs.WEAVING_RECIPES_CONFIG);
        // The channel holds exactly 7 message types, so adding or removing a message changes this
        // number.
        assertEquals(7, ModNetwork.CHANNEL.messageTypes().size());
    }

    /** The config file as a player writes it, read as the start reads it. */
    private static void loadConfig(String text) throws IOException {
        // writeString replaces the whole file, so only the keys in text are present when configs
        // reload.
        Files.writeString(CONFIG, text);
        ModLoader.loadConfigs();
    }

    @Test
    void loggerDropsDebugAndWarnUnlessTheConfigFileTurnsDebugModeOn() throws IOException {
        List<String> logged = new ArrayList<>();
        // Each event is stored as its level name plus formatted message, so debug("d {}", 5)
        // becomes DEBUG d 5.
        AbstractAppender appender = new AbstractAppender("capture", null, null, false, Property.EMPTY_ARRAY) {
            @Override
            public void append(LogEvent event) {
                logged.add(event.getLevel() + " " + event.getMessage().getFormattedMessage());
            }
        };
        appender.start();
        Logger logger = (Logger) WoldsVaults.LOGGER;
        logger.addAppender(appender);
        // The logger itself passes every level, so any line missing from logged was dropped by
        // WoldLogger.
        logger.setLevel(Level.ALL);
        try {
            // Files.delete throws if the file is absent; after deletion the reload writes a fresh
            // file, which must contain enableDebugMode = false.
            Files.delete(CONFIG);
            ModLoader.loadConfigs();
            assertTrue(Files.readString(CONFIG).contains("enableDebugMode = false"));
            // With debug mode off, debug 1 and warn 2 are missing from the expected list while
            // info 3 and error 4 are kept.
            WoldLogger.debug("d {}", 1);
            WoldLogger.warn("w {}", 2);
            WoldLogger.info("i {}", 3);
            WoldLogger.error("e {}", 4);
            // With debug mode on, debug 5 and warn 6 are recorded; switching it off again drops
            // debug 7.
            loadConfig("[general]\nenableDebugMode = true\n");
            WoldLogger.debug("d {}", 5);
            WoldLogger.warn("w {}", 6);
            loadConfig("[general]\nenableDebugMode = false\n");
            WoldLogger.debug("d {}", 7);
            assertEquals(List.of("INFO i 3", "ERROR e 4", "DEBUG d 5", "WARN w 6"), logged);
        } finally {
            logger.removeAppender(appender);
            // Resets the in-memory value so the debug setting of this test does not reach other
            // tests.
            WoldsVaultsConfig.COMMON.enableDebugMode.set(false);
        }
    }
}
