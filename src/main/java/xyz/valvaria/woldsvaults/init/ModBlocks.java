/*
 * The mod's blocks and block entity types. They are created when the class loads, so the crate
 * lookup answers as soon as anything asks, and are handed to Forge in the registry events.
 */
package xyz.valvaria.woldsvaults.init;

import java.util.LinkedHashMap;
import java.util.Map;

import iskallia.vault.block.VaultCrateBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import xyz.valvaria.woldsvaults.WoldsVaults;
import xyz.valvaria.woldsvaults.blocks.StationBlock;
import xyz.valvaria.woldsvaults.blocks.SuppressorBlock;
import xyz.valvaria.woldsvaults.blocks.TimeTrialTrophyBlock;
import xyz.valvaria.woldsvaults.blocks.tiles.SuppressorTileEntity;
import xyz.valvaria.woldsvaults.blocks.tiles.TimeTrialTrophyBlockEntity;
import xyz.valvaria.woldsvaults.blocks.tiles.VaultSalvagerTileEntity;
import xyz.valvaria.woldsvaults.blocks.tiles.WeavingStationTileEntity;

@Mod.EventBusSubscriber(modid = WoldsVaults.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModBlocks {
    private static final Map<String, VaultCrateBlock> CRATES = new LinkedHashMap<>();

    public static final SuppressorBlock SUPPRESSOR = named(new SuppressorBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_)), "suppressor");

    public static final BlockEntityType<SuppressorTileEntity> SUPPRESSOR_TILE_ENTITY_BLOCK_ENTITY_TYPE =
            BlockEntityType.Builder.m_155273_(SuppressorTileEntity::new, SUPPRESSOR).m_58966_(null);

    public static final StationBlock VAULT_SALVAGER = named(new StationBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_), VaultSalvagerTileEntity::new), "vault_salvager");
    public static final BlockEntityType<VaultSalvagerTileEntity> VAULT_SALVAGER_BLOCK_ENTITY_TYPE =
            BlockEntityType.Builder.m_155273_(VaultSalvagerTileEntity::new, VAULT_SALVAGER).m_58966_(null);

    public static final StationBlock WEAVING_STATION = named(new StationBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_), WeavingStationTileEntity::new), "weaving_station");
    public static final BlockEntityType<WeavingStationTileEntity> WEAVING_STATION_BLOCK_ENTITY_TYPE =
            BlockEntityType.Builder.m_155273_(WeavingStationTileEntity::new, WEAVING_STATION).m_58966_(null);

    public static final TimeTrialTrophyBlock TIME_TRIAL_TROPHY = named(new TimeTrialTrophyBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_)), "time_trial_trophy");

    public static final BlockEntityType<TimeTrialTrophyBlockEntity> TIME_TRIAL_TROPHY_BLOCK_ENTITY_TYPE =
            BlockEntityType.Builder.m_155273_(TimeTrialTrophyBlockEntity::new, TIME_TRIAL_TROPHY).m_58966_(null);

    static {
        SUPPRESSOR_TILE_ENTITY_BLOCK_ENTITY_TYPE.setRegistryName(WoldsVaults.MOD_ID, "suppressor");
        VAULT_SALVAGER_BLOCK_ENTITY_TYPE.setRegistryName(WoldsVaults.MOD_ID, "vault_salvager");
        WEAVING_STATION_BLOCK_ENTITY_TYPE.setRegistryName(WoldsVaults.MOD_ID, "weaving_station");
        TIME_TRIAL_TROPHY_BLOCK_ENTITY_TYPE.setRegistryName(WoldsVaults.MOD_ID, "time_trial_trophy");
        for (String key : new String[] {"corrupted", "alchemy", "brutal_bosses", "enchanted_elixir", "unhinged_scavenger",
                "haunted_braziers", "ballistic_bingo", "zealot", "survival", "time_trial", "hyper"}) {
            CRATES.put(key, named(new VaultCrateBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_)), "vault_crate_" + key));
        }
    }

    private static <T extends Block> T named(T block, String name) {
        block.setRegistryName(WoldsVaults.MOD_ID, name);
        return block;
    }

    public static VaultCrateBlock getCrateFor(String key) {
        return CRATES.get(key);
    }

    static Iterable<VaultCrateBlock> crates() {
        return CRATES.values();
    }

    @SubscribeEvent
    public static void registerBlocks(RegistryEvent.Register<Block> event) {
        event.getRegistry().register(SUPPRESSOR);
        event.getRegistry().register(VAULT_SALVAGER);
        event.getRegistry().register(WEAVING_STATION);
        event.getRegistry().register(TIME_TRIAL_TROPHY);
        CRATES.values().forEach(event.getRegistry()::register);
    }

    @SubscribeEvent
    public static void registerBlockEntities(RegistryEvent.Register<BlockEntityType<?>> event) {
        event.getRegistry().register(SUPPRESSOR_TILE_ENTITY_BLOCK_ENTITY_TYPE);
        event.getRegistry().register(VAULT_SALVAGER_BLOCK_ENTITY_TYPE);
        event.getRegistry().register(WEAVING_STATION_BLOCK_ENTITY_TYPE);
        event.getRegistry().register(TIME_TRIAL_TROPHY_BLOCK_ENTITY_TYPE);
    }
}
