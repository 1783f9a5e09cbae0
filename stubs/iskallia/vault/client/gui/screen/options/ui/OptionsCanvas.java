/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.client.gui.screen.options.ui;

import com.mojang.blaze3d.vertex.PoseStack;
import iskallia.vault.client.atlas.TextureAtlasRegion;
import iskallia.vault.client.gui.framework.render.IElementRenderer;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.world.item.ItemStack;

public class OptionsCanvas {
    private static final int GLYPH_WIDTH = 6;
    public final List<Drawn> drawn = new ArrayList<>();
    float originX;
    float originY;
    private PoseStack poseStack;

    public record Drawn(Object what, float x, float y, float w, float h) {
    }

    public void beginFrame(IElementRenderer renderer, PoseStack poseStack) {
        this.poseStack = poseStack;
        this.setOrigin(0.0F, 0.0F);
        this.drawn.clear();
    }

    private void draw(Object what, float x, float y, float w, float h) {
        this.drawn.add(new Drawn(what, this.originX + x, this.originY + y, w, h));
    }

    public void endFrame() {
    }

    public void setOrigin(float x, float y) {
        this.originX = x;
        this.originY = y;
    }

    public void fill(float x, float y, float w, float h, int argb) {
        this.draw(argb, x, y, w, h);
        if (this.poseStack != null) {
            GuiComponent.m_93172_(this.poseStack, Math.round(this.originX + x), Math.round(this.originY + y),
                    Math.round(this.originX + x + w), Math.round(this.originY + y + h), argb);
        }
    }

    public void sprite(TextureAtlasRegion region, float x, float y) {
        this.draw(region, x, y, 0.0F, 0.0F);
    }

    public void nineSlice(TextureAtlasRegion region, float x, float y, float w, float h) {
        this.draw(region, x, y, w, h);
    }

    public void item(ItemStack stack, float x, float y, float size, IconLook look) {
        this.draw(stack.m_41720_(), x, y, size, size);
    }

    public void text(String text, float x, float y, int color, boolean shadow) {
        this.draw(text, x, y, 0.0F, 0.0F);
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
