/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraft.data;

import java.io.IOException;

public interface DataProvider {
    void m_6865_() throws IOException;
}
