/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraft.network.chat;

public class Style {
    public static final Style f_131099_ = new Style(null);

    private final TextColor color;

    private Style(TextColor color) {
        this.color = color;
    }

    public Style m_131148_(TextColor color) {
        return new Style(color);
    }

    public Style m_178520_(int rgb) {
        return m_131148_(TextColor.m_131266_(rgb));
    }

    Style applyTo(Style other) {
        return color != null ? this : other;
    }
}
