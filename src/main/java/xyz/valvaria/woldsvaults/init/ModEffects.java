/*
 * The mod's mob effects, registered in Forge's mob effect registry event.
 */
package xyz.valvaria.woldsvaults.init;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import xyz.valvaria.woldsvaults.WoldsVaults;
import xyz.valvaria.woldsvaults.abilities.SneakyGetawayAbility;

/**
 * Subscribed on the MOD bus so that registerEffects receives the mob effect registry event.
 */
@Mod.EventBusSubscriber(modid = WoldsVaults.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEffects {
    /**
     * The effect class is nested inside the ability class. setRegistryName returns the effect, so
     * the field is already named when the event fires.
     */
    public static final MobEffect SNEAKY_GETAWAY = new SneakyGetawayAbility.SneakyGetawayEffect().setRegistryName(WoldsVaults.MOD_ID, "sneaky_getaway");

    @SubscribeEvent
    public static void registerEffects(RegistryEvent.Register<MobEffect> event) {
        // This is the mod's only effect, so it is the only one registered here.
        event.getRegistry().register(SNEAKY_GETAWAY);
    }
}
