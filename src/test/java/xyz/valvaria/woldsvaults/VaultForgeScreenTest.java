/*
 * Checks where VaultForgeScreen places its parts after one m_6305_ call with a screen height of
 * 300, by reading back the entries its canvas recorded. Each recorded draw is found by its value,
 * so a texture, a fill value or a label string each pick out one entry.
 */
package xyz.valvaria.woldsvaults;

import com.mojang.blaze3d.vertex.PoseStack;

import iskallia.vault.client.gui.framework.ScreenTextures;
import iskallia.vault.client.gui.screen.block.forge.VaultForgeScreen;
import iskallia.vault.client.gui.screen.options.ui.OptionsCanvas;
import iskallia.vault.container.VaultForgeContainer;

import net.minecraft.network.chat.TextComponent;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class VaultForgeScreenTest {
    @Test
    void forgeScreenIsDrawn24PixelsTaller() {
        TestGame.start();
        VaultForgeScreen screen = new VaultForgeScreen(new VaultForgeContainer(1), null, new TextComponent("Vault Forge"));
        // The asserted top of 18 matches (300 - 264) / 2, the space left when the 264-tall
        // backgrounds below sit in a 300-tall screen.
        screen.f_96544_ = 300;
        screen.m_6305_(new PoseStack(), 0, 0, 0.0F);
        assertEquals(18, screen.f_97736_);
        assertEquals(new OptionsCanvas.Drawn(ScreenTextures.DEFAULT_WINDOW_BACKGROUND, 0, 18, 176, 264), drawn(screen, ScreenTextures.DEFAULT_WINDOW_BACKGROUND));
        assertEquals(new OptionsCanvas.Drawn(ScreenTextures.INSET_BLACK_BACKGROUND, 180, 18, 120, 264), drawn(screen, ScreenTextures.INSET_BLACK_BACKGROUND));
        // The offsets 234, 171 and 6 are added to the top of 18, so these checks pin each element
        // relative to the window rather than to the screen.
        assertEquals(18 + 234, drawn(screen, 0xFFFF5050).y());
        assertEquals(18 + 171, drawn(screen, "Inventory").y());
        assertEquals(18 + 6, drawn(screen, "Vault Forge").y());
    }

    /**
     * Takes the first recorded draw whose value equals what; orElseThrow fails the test with
     * NoSuchElementException when nothing matching was drawn.
     */
    private static OptionsCanvas.Drawn drawn(VaultForgeScreen screen, Object what) {
        return screen.canvas.drawn.stream().filter(d -> d.what().equals(what)).findFirst().orElseThrow();
    }
}
