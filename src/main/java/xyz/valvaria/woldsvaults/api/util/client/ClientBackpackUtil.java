/*
 * Decides whether a screen may host delooting. Backpack and creative inventory screens are
 * refused, and other container screens qualify only when their menu has at least one slot.
 */
package xyz.valvaria.woldsvaults.api.util.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.p3pp3rf1y.sophisticatedbackpacks.client.gui.BackpackScreen;

public class ClientBackpackUtil {

    public static boolean isSupportedDelootingScreen(Screen parentScreen) {
        if(parentScreen instanceof BackpackScreen || parentScreen instanceof CreativeModeInventoryScreen) return false;

        return parentScreen instanceof AbstractContainerScreen<?> screen && !screen.m_6262_().f_38839_.isEmpty();

    }

}
