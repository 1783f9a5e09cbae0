/*
 * The mod's items, registered in Forge's item registry event: the block items of the mod's blocks
 * and the vault rod, a fishing rod.
 */
package xyz.valvaria.woldsvaults.init;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.IForgeRegistry;

import xyz.valvaria.woldsvaults.WoldsVaults;

@Mod.EventBusSubscriber(modid = WoldsVaults.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModItems {
    public static final FishingRodItem VAULT_ROD = new FishingRodItem(new Item.Properties().m_41503_(64));

    @SubscribeEvent
    public static void registerItems(RegistryEvent.Register<Item> event) {
        IForgeRegistry<Item> registry = event.getRegistry();
        registry.register(VAULT_ROD.setRegistryName(WoldsVaults.MOD_ID, "vault_rod"));
        registerBlockItem(registry, ModBlocks.SUPPRESSOR);
        ModBlocks.crates().forEach(crate -> registerBlockItem(registry, crate));
    }

    private static void registerBlockItem(IForgeRegistry<Item> registry, Block block) {
        registry.register(new BlockItem(block, new Item.Properties()).setRegistryName(block.getRegistryName()));
    }
}
