/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.config;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.network.chat.TextColor;

public class ColorsConfig {
    public final Map<String, Integer> colors = new HashMap<>();

    public TextColor getColor(String role) {
        return TextColor.m_131266_(colors.getOrDefault(role, 0xFFFFFF));
    }
}
