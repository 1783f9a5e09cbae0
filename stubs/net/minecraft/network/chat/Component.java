/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraft.network.chat;

public interface Component {
    String getString();

    MutableComponent m_6881_();
}
