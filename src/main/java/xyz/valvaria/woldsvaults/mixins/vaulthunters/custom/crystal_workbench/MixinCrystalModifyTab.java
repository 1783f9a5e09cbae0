/*
 * Extends the crystal modify tab for a Socket constant named MISC. After static init, the hint
 * text for an empty MISC socket is added. The whole socket colour method is replaced, and
 * drawGodSocket is cancelled so it never draws. Socket.valueOf("MISC") throws
 * IllegalArgumentException if no such constant exists, so these hooks depend on MISC being present
 * in Socket.
 */
package xyz.valvaria.woldsvaults.mixins.vaulthunters.custom.crystal_workbench;

import iskallia.vault.block.entity.CrystalWorkbenchWorkspace.Socket;
import iskallia.vault.item.crystal.CrystalData;
import iskallia.vault.world.theme.ThemeSeries;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(
        targets = {"iskallia.vault.client.gui.screen.block.crystal.CrystalModifyTab"},
        remap = false
)
public class MixinCrystalModifyTab {
    @Shadow
    @Final
    private static Map<Socket, String> EMPTY_SOCKET_TEXT;

    // The body never runs; calls go to the target's own nameColour.
    @Shadow
    private static int nameColour(ItemStack stack) {
        throw new UnsupportedOperationException("Implemented via mixin");
    }

    // TAIL runs after the target's static initializer has filled the map, which must accept put.
    @Inject(
            method = {"<clinit>"},
            at = {@At("TAIL")}
    )
    private static void woldsVaults$addEmptySocketText(CallbackInfo ci) {
        EMPTY_SOCKET_TEXT.put(Socket.valueOf("MISC"), "Insert a Vault Map, Concealed Chaos, Crystal Duller or Etched Vault Layout to modify the crystal");
    }

    @Overwrite
    private static int socketColour(Socket socket, ItemStack stack, @Nullable CrystalData shown) {
        int named = nameColour(stack);
        if (!socket.equals(Socket.SEAL)) {
            // AUGMENT takes the theme series colour of the shown crystal and falls back to the
            // name colour. CAPSTONE swaps a pure white name colour for a fixed one. SIGIL, MISC
            // and every other socket use the name colour.
            return socket.equals(Socket.AUGMENT) ? (shown == null ? named : ThemeSeries.ofCrystal(shown).map(ThemeSeries::color).orElse(named)) : (socket.equals(Socket.OBJECTIVE_MODIFIER) ? 11114186 : (socket.equals(Socket.CAPSTONE) ? (named == 16777215 ? 16759296 : named) : (socket.equals(Socket.SIGIL) ? named : (socket.equals(Socket.valueOf("MISC")) ? named : named))));
        } else {
            // SEAL uses the objective's colour at 0.0F, with a fixed fallback when nothing is
            // shown or the objective gives no colour.
            return shown == null ? 16755200 : shown.getObjective().getColor(0.0F).orElse(16755200);
        }
    }

    @Inject(
            method = {"drawGodSocket"},
            at = {@At("HEAD")},
            cancellable = true
    )
    private void howAboutNotDrawingUnfinishedStuffHuh(CallbackInfo ci) {
        // Cancelling at HEAD skips the whole body.
        ci.cancel();
    }
}
