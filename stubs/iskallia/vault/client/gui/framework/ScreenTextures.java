/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.client.gui.framework;

import iskallia.vault.client.atlas.TextureAtlasRegion;

public final class ScreenTextures {
    public static final TextureAtlasRegion DEFAULT_WINDOW_BACKGROUND = new TextureAtlasRegion("gui/default_window_background");
    public static final TextureAtlasRegion INSET_BLACK_BACKGROUND = new TextureAtlasRegion("gui/inset_black_background");
    public static final TextureAtlasRegion INSET_ITEM_SLOT_BACKGROUND = new TextureAtlasRegion("gui/inset_item_slot_background");
    public static final TextureAtlasRegion PROGRESS_ARROW = new TextureAtlasRegion("gui/progress_arrow");

}
