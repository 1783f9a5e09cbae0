/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.client.gui.framework.text;

public final class LabelTextStyle {
    private static final LabelTextStyle DEFAULT = new LabelTextStyle();

    private LabelTextStyle() {
    }

    public static LabelTextStyle defaultStyle() {
        return DEFAULT;
    }
}
