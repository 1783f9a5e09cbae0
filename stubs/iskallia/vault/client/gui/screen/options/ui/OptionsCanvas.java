/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.client.gui.screen.options.ui;

import com.mojang.blaze3d.vertex.PoseStack;
import iskallia.vault.client.atlas.TextureAtlasRegion;
import iskallia.vault.client.gui.framework.render.IElementRenderer;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.ItemStack;

public class OptionsCanvas {
    private static final int GLYPH_WIDTH = 6;
    float originX;
    float originY;
    public final List<List<Object>> drawn = new ArrayList<>();

    public void beginFrame(IElementRenderer renderer, PoseStack poseStack) {
        this.setOrigin(0.0F, 0.0F);
    }

    public void endFrame() {
    }

    public void setOrigin(float x, float y) {
        this.originX = x;
        this.originY = y;
    }

    public void fill(float x, float y, float w, float h, int argb) {
        this.drawn.add(List.of("fill", x, y, w, h, argb));
    }

    public void sprite(TextureAtlasRegion region, float x, float y) {
        this.drawn.add(List.of("sprite", x, y));
    }

    public void nineSlice(TextureAtlasRegion region, float x, float y, float w, float h) {
    }

    public void item(ItemStack stack, float x, float y, float size, IconLook look) {
        this.drawn.add(List.of("item", stack.m_41720_(), x, y));
    }

    public void text(String text, float x, float y, int color, boolean shadow) {
        this.drawn.add(List.of("text", text, x, y));
    }

    public void pushClip(float x, float y, float w, float h) {
    }

    public void popClip() {
    }

    public String fitText(String text, int maxWidth) {
        if (text.length() * GLYPH_WIDTH <= maxWidth) {
            return text;
        }
        int keep = Math.max(0, maxWidth / GLYPH_WIDTH - 1);
        return text.substring(0, Math.min(keep, text.length())) + "…";
    }
}
