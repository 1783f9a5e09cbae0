/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraft.network.chat;

public class TextComponent extends BaseComponent {
    private final String text;

    public TextComponent(String text) {
        this.text = text;
    }

    @Override
    protected String contents() {
        return text;
    }

    @Override
    protected BaseComponent plainCopy() {
        return new TextComponent(text);
    }
}
