/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.util;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;
import net.minecraft.resources.ResourceLocation;

public final class NetcodeUtils {
    public static void writeIdentifier(ByteBuf buffer, ResourceLocation id) {
        writeString(buffer, id.toString());
    }

    public static ResourceLocation readIdentifier(ByteBuf buffer) {
        return new ResourceLocation(readString(buffer));
    }

    public static void writeString(ByteBuf buffer, String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        buffer.writeInt(bytes.length);
        buffer.writeBytes(bytes);
    }

    public static String readString(ByteBuf buffer) {
        return buffer.readCharSequence(buffer.readInt(), StandardCharsets.UTF_8).toString();
    }
}
