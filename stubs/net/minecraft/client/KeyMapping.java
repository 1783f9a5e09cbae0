/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    private final InputConstants.Key key;

    public KeyMapping(String name, int keyCode, String category) {
        this.key = InputConstants.Type.KEYSYM.m_84895_(keyCode);
    }

    public boolean isActiveAndMatches(InputConstants.Key keyCode) {
        return keyCode != InputConstants.Type.KEYSYM.m_84895_(-1) && keyCode == this.key;
    }
}
