/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package com.mojang.blaze3d.platform;

import java.util.HashMap;
import java.util.Map;

public class InputConstants {
    public static Key m_84827_(int keyCode, int scanCode) {
        return keyCode == -1 ? Type.SCANCODE.m_84895_(scanCode) : Type.KEYSYM.m_84895_(keyCode);
    }

    /**
     * Only the keyboard types are here; the game's enum also has MOUSE.
     */
    public enum Type {
        KEYSYM,
        SCANCODE;

        private final Map<Integer, Key> keys = new HashMap<>();

        public Key m_84895_(int value) {
            return keys.computeIfAbsent(value, v -> new Key(this, v));
        }
    }

    public static final class Key {
        private final Type type;
        private final int value;

        private Key(Type type, int value) {
            this.type = type;
            this.value = value;
        }
    }
}
