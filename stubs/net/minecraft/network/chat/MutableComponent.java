/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraft.network.chat;

public interface MutableComponent extends Component {
    MutableComponent m_7220_(Component sibling);

    MutableComponent m_130948_(Style style);

    MutableComponent m_6270_(Style style);

    default MutableComponent m_130946_(String text) {
        return m_7220_(new TextComponent(text));
    }
}
