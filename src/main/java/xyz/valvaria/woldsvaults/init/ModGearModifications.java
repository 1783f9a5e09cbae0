/*
 * The mod's gear modifications, one per focus item, each showing its focus and described by a lang
 * key. They are created when the class loads, so the artisan catalogue finds them whenever it
 * initialises, and are handed to the vault mod's gear-modification registry in its registry event.
 */
package xyz.valvaria.woldsvaults.init;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import iskallia.vault.gear.modification.GearModification;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import xyz.valvaria.woldsvaults.WoldsVaults;

@Mod.EventBusSubscriber(modid = WoldsVaults.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModGearModifications {
    private static final List<GearModification> MODIFICATIONS = new ArrayList<>();

    public static final GearModification UNUSUAL_GEAR_MODIFICATION = create("unusual", ModItems.UNUSUAL_FOCUS);
    public static final GearModification FREEZE_ALL_GEAR_MODIFICATION = create("freeze_all", ModItems.FREEZE_ALL_FOCUS);
    public static final GearModification MAP_TIER_MODIFICATION = create("map_tier", ModItems.MAP_TIER_FOCUS);
    public static final GearModification BLAZING_GEAR_MODIFICATION = create("blazing", ModItems.BLAZING_FOCUS);
    public static final GearModification WEAPON_TYPE_MODIFICATION = create("weapon_type", ModItems.WEAPON_TYPE_FOCUS);

    public static List<GearModification> getWoldGearModifications() {
        return Collections.unmodifiableList(MODIFICATIONS);
    }

    @SubscribeEvent
    public static void registerGearModifications(RegistryEvent.Register<GearModification> event) {
        MODIFICATIONS.forEach(event.getRegistry()::register);
    }

    private static GearModification create(String name, Item focus) {
        GearModification modification = new GearModification() {
            @Override
            public ItemStack getDisplayStack() {
                return new ItemStack(focus);
            }

            @Override
            public Component getDescription(ItemStack material) {
                return new TranslatableComponent("gear_modification." + WoldsVaults.MOD_ID + "." + name);
            }
        }.setRegistryName(WoldsVaults.MOD_ID, name);
        MODIFICATIONS.add(modification);
        return modification;
    }
}
