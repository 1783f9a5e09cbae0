/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.client.gui.screen.canvas;

public final class CanvasBigSlot {
    public record EmptyIcon(String hint) {
    }

}
