/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.client.gui.screen.options.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.function.DoubleConsumer;
import java.util.function.IntConsumer;
import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;

public class OptionsInput {
    public static final class Hit {
        final String id;
        final float x;
        final float y;
        final float w;
        final float h;
        Supplier<List<Component>> tooltip;
        Runnable click;
        Runnable rightClick;
        Runnable release;
        DoubleConsumer drag;
        IntConsumer wheel;

        Hit(String id, float x, float y, float w, float h) {
            this.id = id;
            this.x = x;
            this.y = y;
            this.w = w;
            this.h = h;
        }

        public String id() {
            return this.id;
        }

        public Hit scrollsList(IntConsumer step) {
            this.wheel = direction -> step.accept(-direction);
            return this;
        }

        public Hit onClick(Runnable click) {
            this.click = click;
            return this;
        }

        public Hit tooltip(Supplier<List<Component>> tooltip) {
            this.tooltip = tooltip;
            return this;
        }

        public Supplier<List<Component>> tooltip() {
            return this.tooltip;
        }

        boolean contains(double mouseX, double mouseY) {
            return mouseX >= this.x && mouseY >= this.y && mouseX < this.x + this.w && mouseY < this.y + this.h;
        }

        double fraction(double mouseX) {
            return this.w <= 0.0F ? 0.0 : Math.max(0.0, Math.min(1.0, (mouseX - this.x) / this.w));
        }
    }

    private final List<Hit> pending = new ArrayList<>();
    private List<Hit> hits = List.of();
    private Hit hovered;
    private Hit held;
    private double mouseX;
    private double mouseY;
    private boolean mouseDown;
    private long now;
    private long hoveredSince;
    private float deltaSeconds;

    public Hit hit(OptionsCanvas canvas, String id, float x, float y, float w, float h) {
        Hit hit = new Hit(id, canvas.originX + x, canvas.originY + y, w, h);
        this.pending.add(hit);
        return hit;
    }

    public void beginFrame(int mouseX, int mouseY) {
        long time = System.currentTimeMillis();
        this.deltaSeconds = this.now == 0L ? 0.0F : (time - this.now) / 1000.0F;
        this.now = time;
        this.mouseX = mouseX;
        this.mouseY = mouseY;
        this.pending.clear();
    }

    public void endFrame() {
        this.hits = new ArrayList<>(this.pending);
        Hit found = this.find(this.mouseX, this.mouseY, hit -> true);
        if (found == null || this.hovered == null || !found.id.equals(this.hovered.id)) {
            this.hoveredSince = this.now;
        }
        this.hovered = found;
    }

    public long now() {
        return this.now;
    }

    public float deltaSeconds() {
        return this.deltaSeconds;
    }

    public Hit hovered() {
        return this.hovered;
    }

    public long hoveredForMs() {
        return this.hovered == null ? 0L : this.now - this.hoveredSince;
    }

    public boolean isMouseDown() {
        return this.mouseDown;
    }

    public boolean mousePressed(double mouseX, double mouseY, int button) {
        Hit hit = this.find(mouseX, mouseY, h -> h.click != null || h.rightClick != null || h.drag != null);
        if (hit == null) {
            return false;
        }
        this.mouseDown = true;
        this.held = hit;
        if (button == 1 && hit.rightClick != null) {
            hit.rightClick.run();
        } else if (button == 0 && hit.drag != null) {
            hit.drag.accept(hit.fraction(mouseX));
        } else if (button == 0 && hit.click != null) {
            hit.click.run();
        }
        return true;
    }

    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        this.mouseDown = false;
        Hit hit = this.held;
        this.held = null;
        if (hit == null) {
            return false;
        }
        if (hit.release != null) {
            hit.release.run();
        }
        return true;
    }

    public void mouseMoved(double mouseX, double mouseY) {
        this.mouseX = mouseX;
        this.mouseY = mouseY;
        if (this.mouseDown && this.held != null && this.held.drag != null) {
            this.held.drag.accept(this.held.fraction(mouseX));
        }
    }

    public boolean mouseScrolled(double mouseX, double mouseY, int direction) {
        Hit hit = this.find(mouseX, mouseY, h -> h.wheel != null);
        if (hit == null || direction == 0) {
            return false;
        }
        hit.wheel.accept(direction);
        return true;
    }

    private Hit find(double mouseX, double mouseY, Predicate<Hit> filter) {
        for (int i = this.hits.size() - 1; i >= 0; i--) {
            Hit hit = this.hits.get(i);
            if (hit.contains(mouseX, mouseY) && filter.test(hit)) {
                return hit;
            }
        }
        return null;
    }
}
