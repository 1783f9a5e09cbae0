/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.client.gui.style;

public record GuiStylePalette(boolean darkPanel) {
    public int readableOnPanel(int color) {
        int r = color >> 16 & 255;
        int g = color >> 8 & 255;
        int b = color & 255;
        int luminance = (r * 299 + g * 587 + b * 114) / 1000;
        if (this.darkPanel ? luminance >= 96 : luminance <= 160) {
            return color;
        }
        int target = this.darkPanel ? 255 : 0;
        return color & 0xFF000000 | (r + target) / 2 << 16 | (g + target) / 2 << 8 | (b + target) / 2;
    }
}
