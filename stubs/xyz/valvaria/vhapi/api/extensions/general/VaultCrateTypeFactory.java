/* Stand-in for the vhapi API mod: only what the mod uses; not shipped with the mod. */
package xyz.valvaria.vhapi.api.extensions.general;

import iskallia.vault.block.VaultCrateBlock;
import xyz.valvaria.vhapi.api.extensions.EnumExtender;

public class VaultCrateTypeFactory {
    public static final VaultCrateTypeFactory INSTANCE = new VaultCrateTypeFactory();

    public VaultCrateBlock.Type create(String name, VaultCrateBlock crateBlock, Class<?>[] switchUsers) {
        VaultCrateBlock.Type type = EnumExtender.extend(VaultCrateBlock.Type.class, name, crateBlock);
        EnumExtender.growSwitchMaps(VaultCrateBlock.Type.class, switchUsers);
        return type;
    }
}
