/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.client.gui.screen.canvas;

public final class CanvasStationFrame {
    private static final int MARGIN = 4;
    public static int screenHeight = Integer.MAX_VALUE;

    public static int fitHeight(int height) {
        return Math.max(0, Math.min(height, screenHeight - 2 * MARGIN));
    }

    public static int windowTop(int screenHeight, int windowHeight) {
        return Math.max(MARGIN, (screenHeight - windowHeight) / 2);
    }
}
