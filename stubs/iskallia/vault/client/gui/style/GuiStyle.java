/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.client.gui.style;

public final class GuiStyle {
    public static final GuiStyle DARK = new GuiStyle(true, new GuiStylePalette(true));
    private final boolean dark;
    private final GuiStylePalette palette;

    public GuiStyle(boolean dark, GuiStylePalette palette) {
        this.dark = dark;
        this.palette = palette;
    }

    public GuiStylePalette getPalette() {
        return this.palette;
    }

    public boolean isDark() {
        return this.dark;
    }
}
