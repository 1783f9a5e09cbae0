/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraft.client;

import org.lwjgl.glfw.GLFW;

public class Options {
    public final KeyMapping f_92092_ = new KeyMapping("key.inventory", GLFW.GLFW_KEY_E, "key.categories.inventory");
}
