/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static Minecraft instance;

    public final Options f_91066_ = new Options();
    public LocalPlayer f_91074_;
    public Screen f_91080_;

    public Minecraft() {
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }
}
