/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraft.client.gui.narration;

public enum NarratedElementType {
    TITLE
}
