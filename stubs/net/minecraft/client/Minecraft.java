/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.packs.repository.PackRepository;

public class Minecraft {
    private static Minecraft instance;

    public final Options f_91066_ = new Options();
    public LocalPlayer f_91074_;
    public Screen f_91080_;
    private final PackRepository f_91038_ = new PackRepository();

    public Minecraft() {
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public PackRepository m_91099_() {
        return f_91038_;
    }
}
