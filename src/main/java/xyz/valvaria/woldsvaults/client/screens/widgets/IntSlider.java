/*
 * A horizontal slider for an integer between minValue and maxValue that never holds the value
 * itself. Rendering reads the value through the getter each frame, and mouse input writes it
 * through the setter. A press inside the widget sets the value and starts a drag, drag events keep
 * updating while that flag is set, and a release clears it.
 */
package xyz.valvaria.woldsvaults.client.screens.widgets;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.TextComponent;

public class IntSlider extends AbstractWidget {
    private final int minValue;
    private final int maxValue;
    private final IntSupplier getter;
    private final IntConsumer setter;
    private boolean dragging = false;

    public IntSlider(int x, int y, int width, int minValue, int maxValue,
                     IntSupplier getter, IntConsumer setter) {
        super(x, y, width, 20, new TextComponent(""));
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.getter = getter;
        this.setter = setter;
    }

    @Override
    public void m_6305_(PoseStack stack, int mouseX, int mouseY, float partialTicks) {
        // Background
        m_93172_(stack, f_93620_ - 1, f_93621_ + 5, f_93620_ + f_93618_ + 1, f_93621_ + 15, 0xFFAAAAAA);
        m_93172_(stack, f_93620_, f_93621_ + 6, f_93620_ + f_93618_, f_93621_ + 14, 0xFF222222);

        // Calculate handle position
        int currentValue = getter.getAsInt();
        // Maps the current value to 0..1. For example, min 0, max 10 and value 4 give 0.4, which
        // puts the handle at f_93620_ + 40 when f_93618_ is 100. Out-of-range values clamp to an
        // end. If min equals max the ratio is NaN, which passes through the clamp and casts to 0,
        // so the handle sits at the left edge.
        float percentage = (float)(currentValue - minValue) / (float)(maxValue - minValue);
        percentage = Math.max(0.0f, Math.min(1.0f, percentage)); // Clamp between 0 and 1

        int handleX = f_93620_ + (int)(percentage * f_93618_);
        int handleSize = (m_5953_(mouseX, mouseY) || dragging) ? 6 : 4;

        // Handle
        m_93172_(stack, handleX - handleSize/2, f_93621_ + 4, handleX + handleSize/2, f_93621_ + 16, 0xFFFFFFFF);
        m_93172_(stack, handleX - handleSize/2 + 1, f_93621_ + 5, handleX + handleSize/2 - 1, f_93621_ + 15, 0xFF000000);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (m_5953_(mouseX, mouseY)) {
            updateValue(mouseX);
            dragging = true;
            return true;
        }
        return false;
    }

    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double dx, double dy) {
        if (dragging) {
            updateValue(mouseX);
            return true;
        }
        return false;
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        // Returns true on every release, wherever it happens, after ending any drag.
        dragging = false;
        return true;
    }

    private void updateValue(double mouseX) {
        double percentage = (mouseX - f_93620_) / f_93618_;
        percentage = Math.max(0.0, Math.min(1.0, percentage)); // Clamp between 0 and 1

        // Rounds to the nearest step. With min 0 and max 10, a mouse 37 of 100 pixels across gives
        // round(3.7) = 4. Positions outside the widget clamp to min or max.
        int newValue = minValue + (int)Math.round(percentage * (maxValue - minValue));
        setter.accept(newValue);
    }

    @Override
    public boolean m_5953_(double mouseX, double mouseY) {
        return mouseX >= f_93620_ && mouseX <= f_93620_ + f_93618_ &&
                mouseY >= f_93621_ && mouseY <= f_93621_ + f_93619_;
    }

    @Override
    public void m_142291_(NarrationElementOutput output) {
        // No narration output
    }
}
