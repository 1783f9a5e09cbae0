/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.client.gui.screen.options.ui;

import java.util.List;
import java.util.function.DoubleConsumer;
import java.util.function.IntConsumer;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class OptionsWidgets {
    private final OptionsCanvas canvas;
    private final OptionsInput input;

    public OptionsWidgets(OptionsCanvas canvas, OptionsInput input) {
        this.canvas = canvas;
        this.input = input;
    }

    public Builder button(String id, String label, float x, float y, float w, float h) {
        return new Builder(id, label, x, y, w, h, -1.0F);
    }

    public Builder toggle(String id, boolean on, float x, float y) {
        return new Builder(id, "", x, y, 18.0F, 10.0F, on ? 1.0F : 0.0F);
    }

    public Builder slider(String id, float fraction, String label, float x, float y, float width) {
        return new Builder(id, label, x, y, width, 14.0F, Math.max(0.0F, Math.min(1.0F, fraction)));
    }

    public Builder cycle(String id, String label, float x, float y, float width) {
        return new Builder(id, label, x, y, width, 14.0F, -1.0F);
    }

    public void slimScrollbar(String id, float x, float y, float h, float maxScroll, OptionsScroll scroll) {
        if (maxScroll <= 0.0F) {
            return;
        }
        float thumbH = Math.max(8.0F, h * h / (h + maxScroll));
        this.canvas.fill(x, y, 2.0F, h, 0x44000000);
        this.canvas.fill(x, y + (h - thumbH) * Math.min(1.0F, scroll.shown() / maxScroll), 2.0F, thumbH, 0xCCFFFFFF);
        this.input.hit(this.canvas, id, x - 2.0F, y, 6.0F, h).scrollsList(step -> scroll.scrollBy(step * 21));
    }

    public final class Builder {
        private final OptionsInput.Hit hit;
        private final String label;
        private final float x;
        private final float y;
        private final float value;
        private boolean disabled;
        private ItemStack icon;
        private IconLook look;
        private Runnable disabledClick;

        private Builder(String id, String label, float x, float y, float w, float h, float value) {
            this.hit = OptionsWidgets.this.input.hit(OptionsWidgets.this.canvas, id, x, y, w, h);
            this.label = label;
            this.x = x;
            this.y = y;
            this.value = value;
        }

        public Builder disabled(boolean disabled) {
            this.disabled = disabled;
            return this;
        }

        public Builder icon(ItemStack icon, IconLook look) {
            this.icon = icon;
            this.look = look;
            return this;
        }

        public Builder tooltip(Supplier<List<Component>> tooltip) {
            this.hit.tooltip = tooltip;
            return this;
        }

        public Builder onClick(Runnable click) {
            this.hit.click = click;
            return this;
        }

        public Builder onDisabledClick(Runnable disabledClick) {
            this.disabledClick = disabledClick;
            return this;
        }

        public Builder onRightClick(Runnable rightClick) {
            this.hit.rightClick = rightClick;
            return this;
        }

        public Builder onRelease(Runnable release) {
            this.hit.release = release;
            return this;
        }

        public Builder onDrag(DoubleConsumer drag) {
            this.hit.drag = drag;
            return this;
        }

        public Builder onNudge(IntConsumer nudge) {
            this.hit.wheel = nudge;
            return this;
        }

        public Builder onStep(IntConsumer step) {
            this.hit.click = () -> step.accept(1);
            this.hit.rightClick = () -> step.accept(-1);
            this.hit.wheel = step;
            return this;
        }

        public OptionsInput.Hit draw() {
            OptionsCanvas canvas = OptionsWidgets.this.canvas;
            canvas.fill(this.x, this.y, this.hit.w, this.hit.h, this.disabled ? 0xFF2A2A2A : 0xFF4A4A4A);
            canvas.fill(this.x, this.y, this.hit.w * Math.max(0.0F, this.value), this.hit.h, 0xFF6A9A6A);
            if (this.icon != null) {
                canvas.item(this.icon, this.x + 2.0F, this.y + 2.0F, 16.0F, this.look);
            }
            canvas.text(canvas.fitText(this.label, (int) this.hit.w - 4), this.x + 2.0F, this.y + 3.0F, 0xFFFFFFFF, true);
            if (this.disabled) {
                this.hit.click = this.disabledClick;
                this.hit.rightClick = null;
                this.hit.drag = null;
                this.hit.wheel = null;
            }
            return this.hit;
        }
    }
}
