/*
 * The mod's blocks and block entity types. They are created when the class loads, so the crate
 * lookup answers as soon as anything asks, and are handed to Forge in the registry events.
 */
package xyz.valvaria.woldsvaults.init;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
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
    /**
     * Crates keyed by objective name; the LinkedHashMap keeps the order in which the static block
     * adds them.
     */
    private static final Map<String, VaultCrateBlock> CRATES = new LinkedHashMap<>();

    /**
     * Every call to named lands in one of these two lists, and the registry handlers read nothing
     * else. Java runs static initializers in text order, so these lists must stay declared above
     * every field that calls named.
     */
    private static final List<Block> BLOCKS = new ArrayList<>();
    private static final List<BlockEntityType<?>> BLOCK_ENTITY_TYPES = new ArrayList<>();

    public static final SuppressorBlock SUPPRESSOR = named(new SuppressorBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_)), "suppressor");

    /**
     * Each block entity type is declared after its block because the builder takes that block as
     * its valid block; m_58966_(null) builds the type with no data-fixer type.
     */
    public static final BlockEntityType<SuppressorTileEntity> SUPPRESSOR_TILE_ENTITY_BLOCK_ENTITY_TYPE =
            named(BlockEntityType.Builder.m_155273_(SuppressorTileEntity::new, SUPPRESSOR).m_58966_(null), "suppressor");

    /**
     * The station block gets the block entity constructor directly, alongside the type declared on
     * the next line.
     */
    public static final StationBlock VAULT_SALVAGER = named(new StationBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_), VaultSalvagerTileEntity::new), "vault_salvager");
    public static final BlockEntityType<VaultSalvagerTileEntity> VAULT_SALVAGER_BLOCK_ENTITY_TYPE =
            named(BlockEntityType.Builder.m_155273_(VaultSalvagerTileEntity::new, VAULT_SALVAGER).m_58966_(null), "vault_salvager");

    public static final StationBlock WEAVING_STATION = named(new StationBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_), WeavingStationTileEntity::new), "weaving_station");
    public static final BlockEntityType<WeavingStationTileEntity> WEAVING_STATION_BLOCK_ENTITY_TYPE =
            named(BlockEntityType.Builder.m_155273_(WeavingStationTileEntity::new, WEAVING_STATION).m_58966_(null), "weaving_station");

    public static final TimeTrialTrophyBlock TIME_TRIAL_TROPHY = named(new TimeTrialTrophyBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_)), "time_trial_trophy");

    public static final BlockEntityType<TimeTrialTrophyBlockEntity> TIME_TRIAL_TROPHY_BLOCK_ENTITY_TYPE =
            named(BlockEntityType.Builder.m_155273_(TimeTrialTrophyBlockEntity::new, TIME_TRIAL_TROPHY).m_58966_(null), "time_trial_trophy");

    static {
        // This block runs after all the fields above, so the eleven crates come last in BLOCKS.
        // Each key yields a block named vault_crate_<key>; for example "hyper" becomes
        // woldsvaults:vault_crate_hyper.
        for (String key : new String[] {"corrupted", "alchemy", "brutal_bosses", "enchanted_elixir", "unhinged_scavenger",
                "haunted_braziers", "ballistic_bingo", "zealot", "survival", "time_trial", "hyper"}) {
            CRATES.put(key, named(new VaultCrateBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_)), "vault_crate_" + key));
        }
    }

    /**
     * Sets the name in the mod's namespace and records the block, then returns the same object so
     * it can be used inline in a field initializer.
     */
    private static <T extends Block> T named(T block, String name) {
        block.setRegistryName(WoldsVaults.MOD_ID, name);
        BLOCKS.add(block);
        return block;
    }

    /**
     * Overload for block entity types: it names the type the same way and records it in the second
     * list.
     */
    private static <T extends BlockEntityType<?>> T named(T type, String name) {
        type.setRegistryName(WoldsVaults.MOD_ID, name);
        BLOCK_ENTITY_TYPES.add(type);
        return type;
    }

    /**
     * Returns null for any key other than the eleven listed above.
     */
    public static VaultCrateBlock getCrateFor(String key) {
        return CRATES.get(key);
    }

    /** Every block of the mod, in the order they were created. */
    static List<Block> blocks() {
        // Hands out the live list, not a copy, so a caller can change what gets registered.
        return BLOCKS;
    }

    @SubscribeEvent
    public static void registerBlocks(RegistryEvent.Register<Block> event) {
        // Registers blocks in creation order, with the crates last.
        BLOCKS.forEach(event.getRegistry()::register);
    }

    @SubscribeEvent
    public static void registerBlockEntities(RegistryEvent.Register<BlockEntityType<?>> event) {
        // Registers the four block entity types in the order their fields are declared.
        BLOCK_ENTITY_TYPES.forEach(event.getRegistry()::register);
    }
}
