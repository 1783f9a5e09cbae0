/*
 * The mod's entry class. Construction registers the common config and the setup listeners on the
 * mod event bus; the registries hand their entries to Forge in its registry events. Common setup
 * creates the vault enum constants the init classes add (after the blocks exist, so the crate
 * lookups answer), registers the talents and the MISC socket, loads the configs, adds the haunted
 * braziers objective to the vault's objectives, opens the network channel, adds the mod's crystal
 * layouts and anvil recipe to the vault mod's registries and, when Vault Filters is loaded,
 * registers the filter attributes with it. Client setup binds the screens to their menus.
 */
package xyz.valvaria.woldsvaults;

import iskallia.vault.core.vault.VaultRegistry;
import iskallia.vault.item.crystal.layout.CrystalLayout;
import iskallia.vault.recipe.anvil.AnvilExecutor;

import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import xyz.valvaria.woldsvaults.api.core.layout.impl.ClassicRingsCrystalLayout;
import xyz.valvaria.woldsvaults.api.core.layout.impl.ClassicTunnelCrystalLayout;
import xyz.valvaria.woldsvaults.api.core.layout.impl.ClassicWaveCrystalLayout;
import xyz.valvaria.woldsvaults.config.forge.WoldsVaultsConfig;
import xyz.valvaria.woldsvaults.init.ModConfigs;
import xyz.valvaria.woldsvaults.init.ModContainers;
import xyz.valvaria.woldsvaults.init.ModCrystalWorkbenchSockets;
import xyz.valvaria.woldsvaults.init.ModForgeRecipeTypes;
import xyz.valvaria.woldsvaults.init.ModModifierAffixTagGroups;
import xyz.valvaria.woldsvaults.init.ModNetwork;
import xyz.valvaria.woldsvaults.init.ModPlayerStats;
import xyz.valvaria.woldsvaults.init.ModSkills;
import xyz.valvaria.woldsvaults.init.ModVaultCrateTypes;
import xyz.valvaria.woldsvaults.init.ModVaultGearClassifications;
import xyz.valvaria.woldsvaults.init.ModVaultGearRarities;
import xyz.valvaria.woldsvaults.init.ModVaultToolMaterials;
import xyz.valvaria.woldsvaults.integration.vaultfilters.VaultFiltersAttributes;
import xyz.valvaria.woldsvaults.objectives.HauntedBraziersObjective;
import xyz.valvaria.woldsvaults.recipes.crystal.CompanionCrystalRecipe;

@Mod(WoldsVaults.MOD_ID)
public class WoldsVaults {
    public static final String MOD_ID = "woldsvaults";
    public static final Logger LOGGER = LogManager.getLogger(MOD_ID);
    public static final boolean BETTER_COMBAT_PRESENT = ModList.get().isLoaded("bettercombat");

    public WoldsVaults() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, WoldsVaultsConfig.COMMON_SPEC);
        modBus.addListener(EventPriority.NORMAL, false, FMLCommonSetupEvent.class, this::commonSetup);
        modBus.addListener(EventPriority.NORMAL, false, FMLClientSetupEvent.class, this::clientSetup);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        event.enqueueWork(() -> {
            ModVaultGearRarities.init();
            ModVaultToolMaterials.init();
            ModVaultGearClassifications.init();
            ModModifierAffixTagGroups.init();
            ModPlayerStats.init();
            ModForgeRecipeTypes.init();
            ModVaultCrateTypes.init();
            ModSkills.init();
            ModCrystalWorkbenchSockets.init();
            ModConfigs.register();
            VaultRegistry.OBJECTIVE.add(HauntedBraziersObjective.E_KEY);
            ModNetwork.init();
            CrystalLayout.register(MOD_ID + ":classic_rings", ClassicRingsCrystalLayout.class, ClassicRingsCrystalLayout::new);
            CrystalLayout.register(MOD_ID + ":classic_tunnel", ClassicTunnelCrystalLayout.class, ClassicTunnelCrystalLayout::new);
            CrystalLayout.register(MOD_ID + ":classic_wave", ClassicWaveCrystalLayout.class, ClassicWaveCrystalLayout::new);
            AnvilExecutor.RECIPES.add(new CompanionCrystalRecipe());
            if (ModList.get().isLoaded("vaultfilters")) {
                VaultFiltersAttributes.register();
            }
        });
    }

    private void clientSetup(FMLClientSetupEvent event) {
        event.enqueueWork(ModContainers::registerScreens);
    }
}
