/* Stand-in for the vhapi API mod: only what the mod uses; not shipped with the mod. */
package xyz.valvaria.vhapi.api.extensions.general;

import iskallia.vault.item.tool.ToolMaterial;
import xyz.valvaria.vhapi.api.extensions.EnumExtender;

public class VaultToolMaterialFactory {
    public static final VaultToolMaterialFactory INSTANCE = new VaultToolMaterialFactory();

    public ToolMaterial create(String enumName, String id, int n1, int n2, float f1, int n3, int n4) {
        return EnumExtender.extend(ToolMaterial.class, enumName, id, n1, n2, f1, n3, n4);
    }
}
