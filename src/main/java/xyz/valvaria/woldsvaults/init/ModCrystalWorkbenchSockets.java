/*
 * Adds the MISC socket to the vault crystal workbench through the shared factory, as a static
 * field, with the next workspace slot; the empty init lets a caller force class loading and so
 * decide when the socket is created.
 */
package xyz.valvaria.woldsvaults.init;

import iskallia.vault.block.entity.CrystalWorkbenchWorkspace;

import xyz.valvaria.vhapi.api.extensions.general.CrystalWorkbenchSocketFactory;

public class ModCrystalWorkbenchSockets {
    public static final CrystalWorkbenchWorkspace.Socket MISC = CrystalWorkbenchSocketFactory.INSTANCE.create("MISC");

    public static void init() {

    }
}
