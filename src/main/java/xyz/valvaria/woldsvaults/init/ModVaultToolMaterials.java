/*
 * NULLITE stays null until init runs, which builds the material from a name, a key and fixed
 * numbers.
 */
package xyz.valvaria.woldsvaults.init;

import iskallia.vault.item.tool.ToolMaterial;

import xyz.valvaria.vhapi.api.extensions.general.VaultToolMaterialFactory;

public class ModVaultToolMaterials {
    public static ToolMaterial NULLITE;

    public static void init() {
        NULLITE = VaultToolMaterialFactory.INSTANCE.create("NULLITE","nullite", 100, 80, 9f, 4096, 9);
    }
}
