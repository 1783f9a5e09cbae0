/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.client.gui.style;

public final class GuiStyleTextures {
    public static GuiStyle active = new GuiStyle(false, new GuiStylePalette(false));

    public static GuiStyle activeStyle() {
        return active;
    }
}
