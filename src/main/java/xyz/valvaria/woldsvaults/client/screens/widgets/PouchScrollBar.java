/*
 * Draws a vertical scrollbar whose thumb size and position come from a shared PouchGridScroll,
 * which owns all scroll state, and feeds input back to that object. Only grabOffset lives here: a
 * click records where on the thumb the cursor landed. dragTo then moves the thumb so that this
 * point stays under the cursor, so a click must come before any drag.
 */
package xyz.valvaria.woldsvaults.client.screens.widgets;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.TextComponent;

import org.lwjgl.glfw.GLFW;

import xyz.valvaria.woldsvaults.items.trinket_pouch.menu.PouchGridScroll;

/**
 * Scrollbar for the Pouch Menu grid.
 * Non-textured panel; thumb drags, track clicks, keyboard.
 */
public final class PouchScrollBar extends AbstractWidget {
    private final PouchGridScroll scroll;
    private double grabOffset;

    public PouchScrollBar(int x, int y, int height, String name, PouchGridScroll scroll) {
        super(x, y, 6, height, new TextComponent(name));
        this.scroll = scroll;
    }

    @Override
    public void m_6303_(PoseStack pose, int mouseX, int mouseY, float partialTick) {
        m_93172_(pose, f_93620_ + 1, f_93621_, f_93620_ + 5, f_93621_ + f_93619_, 0xFF828282);
        int top = f_93621_ + scroll.thumbOffset(f_93619_);
        int bottom = top + scroll.thumbHeight(f_93619_);
        m_93172_(pose, f_93620_, top, f_93620_ + f_93618_, bottom, m_198029_() ? 0xFFF4F4F4 : 0xFFD8D8D8);
        m_93172_(pose, f_93620_ + 1, top + 1, f_93620_ + f_93618_ - 1, bottom - 1, 0xFFB8B8B8);
    }

    @Override
    public void m_5716_(double mouseX, double mouseY) {
        double offset = mouseY - f_93621_ - scroll.thumbOffset(f_93619_);
        // A click inside the thumb keeps its offset, while a click on the track centers the thumb
        // on the cursor. For example, with the thumb at 20 and 10 tall, a click at 25 gives offset
        // 5 and dragThumb(20), which leaves the thumb in place. A click at 50 uses 5 and asks for
        // 45.
        grabOffset = offset >= 0 && offset < scroll.thumbHeight(f_93619_) ? offset : scroll.thumbHeight(f_93619_) / 2.0;
        dragTo(mouseY);
    }

    public void dragTo(double mouseY) {
        scroll.dragThumb(mouseY - f_93621_ - grabOffset, f_93619_);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Keys do nothing unless both f_93623_ and f_93624_ are set; unhandled keys fall through
        // to the superclass.
        if (!this.f_93623_ || !this.f_93624_) return false;

        if (keyCode == GLFW.GLFW_KEY_UP) {
            this.scroll.scroll(-1);
            return true;
        } else if (keyCode == GLFW.GLFW_KEY_DOWN) {
            this.scroll.scroll(1);
            return true;
        } else if (keyCode == GLFW.GLFW_KEY_HOME) {
            this.scroll.setFirstRow(0);
            return true;
        } else if (keyCode == GLFW.GLFW_KEY_END) {
            this.scroll.setFirstRow(this.scroll.maxFirstRow());
            return true;
        }

        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public void m_142291_(NarrationElementOutput narrationOutput) {
        this.m_168802_(narrationOutput);
    }
}
