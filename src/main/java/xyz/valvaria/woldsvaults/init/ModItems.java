/*
 * The mod's items, registered in Forge's item registry event: the block items of the mod's blocks
 * and the focus items its gear modifications show and use at the artisan station.
 */
package xyz.valvaria.woldsvaults.init;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.IForgeRegistry;

import xyz.valvaria.woldsvaults.WoldsVaults;

@Mod.EventBusSubscriber(modid = WoldsVaults.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModItems {
    public static final Item UNUSUAL_FOCUS = focus("unusual_focus");
    public static final Item FREEZE_ALL_FOCUS = focus("freeze_all_focus");
    public static final Item MAP_TIER_FOCUS = focus("map_tier_focus");
    public static final Item BLAZING_FOCUS = focus("blazing_focus");
    public static final Item WEAPON_TYPE_FOCUS = focus("weapon_type_focus");

    @SubscribeEvent
    public static void registerItems(RegistryEvent.Register<Item> event) {
        IForgeRegistry<Item> registry = event.getRegistry();
        registerBlockItem(registry, ModBlocks.SUPPRESSOR);
        ModBlocks.crates().forEach(crate -> registerBlockItem(registry, crate));
        for (Item focus : new Item[] {UNUSUAL_FOCUS, FREEZE_ALL_FOCUS, MAP_TIER_FOCUS, BLAZING_FOCUS, WEAPON_TYPE_FOCUS}) {
            registry.register(focus);
        }
    }

    private static Item focus(String name) {
        return new Item(new Item.Properties()).setRegistryName(WoldsVaults.MOD_ID, name);
    }

    private static void registerBlockItem(IForgeRegistry<Item> registry, Block block) {
        registry.register(new BlockItem(block, new Item.Properties()).setRegistryName(block.getRegistryName()));
    }
}
