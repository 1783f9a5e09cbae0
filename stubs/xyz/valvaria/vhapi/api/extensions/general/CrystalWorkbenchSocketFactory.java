/* Stand-in for the vhapi API mod: only what the mod uses; not shipped with the mod. */
package xyz.valvaria.vhapi.api.extensions.general;

import iskallia.vault.block.entity.CrystalWorkbenchWorkspace.Socket;
import xyz.valvaria.vhapi.api.extensions.EnumExtender;

public class CrystalWorkbenchSocketFactory {
    public static final CrystalWorkbenchSocketFactory INSTANCE = new CrystalWorkbenchSocketFactory();

    public Socket create(String name) {
        return EnumExtender.extend(Socket.class, name, Socket.values().length + 1);
    }
}
