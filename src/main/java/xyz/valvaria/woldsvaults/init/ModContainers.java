/*
 * The mod's menu types, registered in Forge's menu registry event, and their screens, bound on the
 * client.
 */
package xyz.valvaria.woldsvaults.init;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import xyz.valvaria.woldsvaults.WoldsVaults;
import xyz.valvaria.woldsvaults.blocks.containers.SuppressorContainer;
import xyz.valvaria.woldsvaults.blocks.containers.SuppressorScreen;
import xyz.valvaria.woldsvaults.blocks.containers.VaultSalvagerContainer;
import xyz.valvaria.woldsvaults.blocks.containers.VaultSalvagerScreen;
import xyz.valvaria.woldsvaults.blocks.containers.weaving.WeavingStationContainer;
import xyz.valvaria.woldsvaults.blocks.containers.weaving.WeavingStationScreen;

/**
 * Subscribed on the MOD bus so that registerContainers receives the menu type registry event.
 */
@Mod.EventBusSubscriber(modid = WoldsVaults.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModContainers {
    /**
     * IForgeMenuType.create uses the Forge factory shape, so each container needs a constructor
     * taking a window id, the player inventory and the extra data buffer. The block entities use a
     * different constructor on the server side.
     */
    public static final MenuType<SuppressorContainer> SUPPRESSOR_CONTAINER = IForgeMenuType.create(SuppressorContainer::new);
    public static final MenuType<VaultSalvagerContainer> VAULT_SALVAGER_CONTAINER = IForgeMenuType.create(VaultSalvagerContainer::new);
    public static final MenuType<WeavingStationContainer> WEAVING_STATION_CONTAINER = IForgeMenuType.create(WeavingStationContainer::new);

    static {
        // The names are set in this static block, which runs after the three field initializers
        // above and before any registry event can reach registerContainers.
        SUPPRESSOR_CONTAINER.setRegistryName(WoldsVaults.MOD_ID, "suppressor");
        VAULT_SALVAGER_CONTAINER.setRegistryName(WoldsVaults.MOD_ID, "vault_salvager");
        WEAVING_STATION_CONTAINER.setRegistryName(WoldsVaults.MOD_ID, "weaving_station");
    }

    @SubscribeEvent
    public static void registerContainers(RegistryEvent.Register<MenuType<?>> event) {
        // Each menu type is registered under the name set in the static block.
        event.getRegistry().register(SUPPRESSOR_CONTAINER);
        event.getRegistry().register(VAULT_SALVAGER_CONTAINER);
        event.getRegistry().register(WEAVING_STATION_CONTAINER);
    }

    /**
     * Not an event handler. It binds each menu type to the screen built when that menu opens, and
     * it uses client-only classes, so it belongs on the client side.
     */
    public static void registerScreens() {
        MenuScreens.m_96206_(SUPPRESSOR_CONTAINER, SuppressorScreen::new);
        MenuScreens.m_96206_(VAULT_SALVAGER_CONTAINER, VaultSalvagerScreen::new);
        MenuScreens.m_96206_(WEAVING_STATION_CONTAINER, WeavingStationScreen::new);
    }
}
