/*
 * The mod's items, registered in Forge's item registry event: the items created here (among them
 * the vault rod, a fishing rod, and the focus items the gear modifications show at the artisan
 * station), then the block items of the mod's blocks.
 */
package xyz.valvaria.woldsvaults.init;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.IForgeRegistry;

import xyz.valvaria.woldsvaults.WoldsVaults;
import xyz.valvaria.woldsvaults.items.LayoutModificationItem;

/**
 * Subscribed to the mod event bus, so registerItems runs in the item registry event. By then every
 * static field below has been built, since they are all created when the class loads.
 */
@Mod.EventBusSubscriber(modid = WoldsVaults.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModItems {
    /**
     * Filled by item(...) in field order, and registerItems registers its items in that same
     * order. ModGearModifications reads the focus fields, so loading that class also loads this
     * one and fills the list.
     */
    private static final List<Item> ITEMS = new ArrayList<>();

    public static final LayoutModificationItem LAYOUT_MODIFICATION = item("etched_layout", new LayoutModificationItem(new Item.Properties()));
    public static final FishingRodItem VAULT_ROD = item("vault_rod", new FishingRodItem(new Item.Properties().m_41503_(64)));
    public static final Item SUPPLY_BOX = item("supply_box");
    public static final Item BATTLESTAFF = item("battlestaff");
    public static final Item SCEPTER = item("scepter");
    public static final Item DAGGER_MAIN = item("dagger");
    public static final Item TRIDENT = item("trident");
    public static final Item RANG = item("rang");
    public static final Item VAULT_DIAMOND_NUGGET = item("vault_diamond_nugget");
    public static final Item PLUSHIE = item("plushie");
    public static final Item LOOT_SACK = item("loot_sack");
    public static final Item SOUL_ICHOR = item("soul_ichor");
    public static final Item UNUSUAL_FOCUS = item("unusual_focus");
    public static final Item FREEZE_ALL_FOCUS = item("freeze_all_focus");
    public static final Item MAP_TIER_FOCUS = item("map_tier_focus");
    public static final Item BLAZING_FOCUS = item("blazing_focus");
    public static final Item WEAPON_TYPE_FOCUS = item("weapon_type_focus");

    /**
     * A plain item with default properties. The name becomes the path of its registry name under
     * the mod id, so "dagger" gives MOD_ID:dagger.
     */
    private static Item item(String name) {
        return item(name, new Item(new Item.Properties()));
    }

    /**
     * Generic so the field keeps its own type, so VAULT_ROD stays a FishingRodItem. It only names
     * and queues the item. An item made after registerItems has run would never be registered.
     */
    private static <T extends Item> T item(String name, T item) {
        item.setRegistryName(WoldsVaults.MOD_ID, name);
        ITEMS.add(item);
        return item;
    }

    @SubscribeEvent
    public static void registerItems(RegistryEvent.Register<Item> event) {
        IForgeRegistry<Item> registry = event.getRegistry();
        ITEMS.forEach(registry::register);
        // Each block from ModBlocks gets a BlockItem with default properties that reuses the
        // block's own registry name, so the item id matches the block id. These are registered
        // after the items in ITEMS.
        ModBlocks.blocks().forEach(block -> registry.register(new BlockItem(block, new Item.Properties()).setRegistryName(block.getRegistryName())));
    }
}
