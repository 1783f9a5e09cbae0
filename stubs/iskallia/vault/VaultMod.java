/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault;

import net.minecraft.resources.ResourceLocation;

public final class VaultMod {
    private static final String MOD_ID = "the_vault";

    public static ResourceLocation id(String path) {
        return new ResourceLocation(MOD_ID, path);
    }

    public static String sId(String path) {
        return MOD_ID + ":" + path;
    }
}
