/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseComponent implements MutableComponent {
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.f_131099_;

    protected abstract String contents();

    protected abstract BaseComponent plainCopy();

    @Override
    public String getString() {
        StringBuilder text = new StringBuilder(contents());
        for (Component sibling : siblings) {
            text.append(sibling.getString());
        }
        return text.toString();
    }

    @Override
    public MutableComponent m_6881_() {
        BaseComponent copy = plainCopy();
        for (Component sibling : siblings) {
            copy.siblings.add(sibling.m_6881_());
        }
        copy.style = style;
        return copy;
    }

    @Override
    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public MutableComponent m_130948_(Style style) {
        this.style = style;
        return this;
    }

    @Override
    public MutableComponent m_6270_(Style style) {
        // Style.applyTo here keeps the new style only if it has a color, where Minecraft merges
        // each field.
        this.style = style.applyTo(this.style);
        return this;
    }
}
