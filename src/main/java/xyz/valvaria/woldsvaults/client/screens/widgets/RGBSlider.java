/*
 * A slider for one 0–255 color channel, chosen by channel. Its value lives outside the widget:
 * drawing reads it through the getter, and mouse input writes it through the setter. Rendering
 * draws a frame, then on it a gradient of that channel from black upward, one column per pixel,
 * and a handle. A press inside the widget starts a drag that a release ends.
 */
package xyz.valvaria.woldsvaults.client.screens.widgets;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.TextComponent;

public class RGBSlider extends AbstractWidget {
    private final IntSupplier getter;
    private final IntConsumer setter;
    private final int channel; // 0 = red, 1 = green, 2 = blue
    private boolean dragging = false;

    public RGBSlider(int x, int y, int width, int channel,
                     IntSupplier getter, IntConsumer setter) {
        super(x, y, width, 20, new TextComponent(""));
        this.getter = getter;
        this.setter = setter;
        this.channel = channel;
    }

    @Override
    public void m_6305_(PoseStack stack, int mouseX, int mouseY, float partialTicks) {
        // Draw frame
        m_93172_(stack, f_93620_ - 1, f_93621_ + 5, f_93620_ + f_93618_ + 1, f_93621_ + 15, 0xFFAAAAAA);

        // Draw background
        for (int i = 0; i < f_93618_; i++) {
            // Each column's intensity scales with its position; for example, width 100 and column
            // 50 give 127. The channel then shifts it into the red, green or blue byte, and a
            // channel outside 0–2 leaves the column opaque black.
            int value = (int)((i / (float)f_93618_) * 255);
            int color = 0xFF000000; // Alpha

            switch (channel) {
                case 0: // Red
                    color |= (value << 16);
                    break;
                case 1: // Green
                    color |= (value << 8);
                    break;
                case 2: // Blue
                    color |= value;
                    break;
            }

            m_93172_(stack, f_93620_ + i, f_93621_ + 6,
                    f_93620_ + i + 1, f_93621_ + 14, color);
        }

        // Draw handle
        int value = getter.getAsInt();
        // A value of 255 puts the handle at f_93620_ + f_93618_. Unlike IntSlider, the handle
        // enlarges only while hovered, not while dragging.
        int handleX = f_93620_ + (int)(value / 255.0f * f_93618_);
        int handleY = f_93621_ + 6;
        int handleSize = m_5953_(mouseX, mouseY) ? 6 : 4;

        m_93172_(stack, handleX - handleSize/2, handleY - 2,
                handleX + handleSize/2, handleY + 10, 0xFFFFFFFF);
        m_93172_(stack, handleX - handleSize/2 + 1, handleY - 1,
                handleX + handleSize/2 - 1, handleY + 9, 0xFF000000);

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

    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        if (dragging) {
            updateValue(mouseX);
            return true;
        }
        return false;
    }

    public boolean m_6348_(double mouseX, double mouseY, int button) {
        dragging = false;
        return true;
    }

    /**
     * Passes the value to the setter as it is, with no clamp to 0–255.
     */
    public void setValue(int value) {
        setter.accept(value);
    }

    private void updateValue(double mouseX) {
        double percentage = (mouseX - f_93620_) / (double)f_93618_;
        percentage = Math.max(0.0, Math.min(1.0, percentage)); // Clamp to 0-1
        // Truncates rather than rounds, so a click halfway across gives 127 and only the right
        // edge reaches 255.
        int value = (int)(percentage * 255.0);
        setter.accept(value);
    }

    @Override
    public boolean m_5953_(double mouseX, double mouseY) {
        return mouseX >= f_93620_ && mouseX <= f_93620_ + f_93618_ &&
                mouseY >= f_93621_ && mouseY <= f_93621_ + f_93619_;
    }

    @Override
    public void m_142291_(NarrationElementOutput narrationOutput) {

    }


}
