/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.util;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

public final class NetcodeUtils {
    public static void writeIdentifier(FriendlyByteBuf buffer, ResourceLocation id) {
        buffer.m_130070_(id.toString());
    }

    public static ResourceLocation readIdentifier(FriendlyByteBuf buffer) {
        return new ResourceLocation(buffer.m_130277_());
    }

    public static void writeString(FriendlyByteBuf buffer, String value) {
        buffer.m_130070_(value);
    }

    public static String readString(FriendlyByteBuf buffer) {
        return buffer.m_130277_();
    }
}
