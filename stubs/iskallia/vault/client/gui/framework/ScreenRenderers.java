/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.client.gui.framework;

import iskallia.vault.client.gui.framework.render.IElementRenderer;

public final class ScreenRenderers {
    private static final IElementRenderer IMMEDIATE = new IElementRenderer() {
    };

    public static IElementRenderer getImmediate() {
        return IMMEDIATE;
    }
}
