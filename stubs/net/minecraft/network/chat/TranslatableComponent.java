/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraft.network.chat;

public class TranslatableComponent extends BaseComponent {
    private final String key;

    public TranslatableComponent(String key) {
        this.key = key;
    }

    @Override
    protected String contents() {
        return key;
    }

    @Override
    protected BaseComponent plainCopy() {
        return new TranslatableComponent(key);
    }
}
