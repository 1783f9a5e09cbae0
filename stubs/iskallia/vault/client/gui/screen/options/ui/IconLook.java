/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.client.gui.screen.options.ui;

public enum IconLook {
    NORMAL, GREYED, SILHOUETTE;

    public static IconLook availableIf(boolean available) {
        return available ? NORMAL : GREYED;
    }
}
