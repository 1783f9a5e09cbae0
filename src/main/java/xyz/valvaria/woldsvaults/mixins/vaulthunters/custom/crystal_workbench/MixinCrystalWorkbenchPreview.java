/*
 * Adds the MISC socket to the crystal workbench preview. At the head of compute, the player and
 * workspace are stored in a thread-local. When compute builds its SocketState list through
 * List.of, null entries become EMPTY, and the MISC entry is set from a trial anvil application on
 * a copy of the crystal. At RETURN the context is cleared; if the trial succeeded, the MISC item
 * is applied again on the computed result, its extras are merged and the report is flagged.
 * Refusal text for MISC goes through SOCKET_REFUSAL_EVENT, whose listeners may replace the default
 * reason.
 */
package xyz.valvaria.woldsvaults.mixins.vaulthunters.custom.crystal_workbench;

import static xyz.valvaria.vhapi.api.events.vault.ClientVaultEvents.SOCKET_REFUSAL_EVENT;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import iskallia.vault.block.entity.CrystalWorkbenchWorkspace;
import iskallia.vault.block.entity.CrystalWorkbenchWorkspace.Socket;
import iskallia.vault.container.crystal.CrystalWorkbenchPreview;
import iskallia.vault.container.crystal.CrystalWorkbenchPreview.Outcome;
import iskallia.vault.container.crystal.CrystalWorkbenchPreview.Report;
import iskallia.vault.container.crystal.CrystalWorkbenchPreview.SocketState;
import iskallia.vault.recipe.anvil.AnvilExecutor;
import iskallia.vault.recipe.anvil.AnvilExecutor.Application;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import xyz.valvaria.vhapi.api.events.vault.impl.client.SocketRefusalEvent;
import xyz.valvaria.woldsvaults.api.lib.crystal_workbench.CrystalWorkbenchPreviewContext;

@Mixin(
        value = {CrystalWorkbenchPreview.class},
        remap = false
)
public class MixinCrystalWorkbenchPreview {
    // Kept per thread, so computes running on different threads never see each other's context.
    @Unique
    private static final ThreadLocal<CrystalWorkbenchPreviewContext> WOLDS_VAULTS$CONTEXT = new ThreadLocal<>();

    @Inject(
            method = {"compute"},
            at = {@At("HEAD")}
    )
    private static void woldsVaults$captureContext(Player player, CrystalWorkbenchWorkspace workspace, CallbackInfoReturnable<Outcome> cir) {
        // Must run before the List.of wrap below, which reads this context.
        WOLDS_VAULTS$CONTEXT.set(new CrystalWorkbenchPreviewContext(player, workspace));
    }

    @WrapOperation(
            method = {"compute"},
            at = {@At(
                    value = "INVOKE",
                    target = "Ljava/util/List;of([Ljava/lang/Object;)Ljava/util/List;"
            )}
    )
    private static List<Object> woldsVaults$sanitizeSocketArray(Object[] elements, Operation<List<Object>> original) {
        // compute may call List.of for other arrays; only SocketState arrays are changed.
        if (elements instanceof SocketState[] array) {
            // Sockets unknown to the base code would otherwise stay null
            for (int i = 0; i < array.length; ++i) {
                // List.of throws NullPointerException on null elements, so every hole must be
                // filled.
                if (array[i] == null) {
                    array[i] = SocketState.EMPTY;
                }
            }

            CrystalWorkbenchPreviewContext ctx = WOLDS_VAULTS$CONTEXT.get();
            if (ctx != null) {
                Socket miscSocket = woldsVaults$miscSocket();
                // The array is indexed by enum ordinal; a shorter array leaves MISC untouched.
                if (miscSocket != null && miscSocket.ordinal() < array.length) {
                    ItemStack miscStack = ctx.workspace.socket(miscSocket);
                    if (!miscStack.m_41619_()) {
                        // A copy, so the trial application leaves the workspace crystal unchanged.
                        ItemStack crystalForMisc = ctx.workspace.crystal().m_41777_();
                        Optional<Application> app = AnvilExecutor.applyOnce(ctx.player, crystalForMisc, miscStack);
                        if (app.isPresent()) {
                            array[miscSocket.ordinal()] = new SocketState(true, true, "");
                            // A non-null application tells the RETURN hook that MISC fits.
                            ctx.miscApplication = app.get();
                        } else {
                            String defaultReason = "This modifier doesn't fit on this crystal";
                            SocketRefusalEvent.Data eventData = new SocketRefusalEvent.Data(miscSocket, miscStack, crystalForMisc, defaultReason);
                            SOCKET_REFUSAL_EVENT.invoke(eventData);
                            // A null or blank reason from listeners falls back to the default
                            // text.
                            String finalReason = eventData.getReason() != null && !eventData.getReason().isBlank() ? eventData.getReason() : defaultReason;
                            array[miscSocket.ordinal()] = new SocketState(true, false, finalReason);
                        }
                    }
                }
            }
        }

        return original.call(new Object[]{elements});
    }

    @ModifyReturnValue(
            method = {"compute"},
            at = {@At("RETURN")}
    )
    private static Outcome woldsVaults$applyMiscToOutcome(Outcome outcome) {
        CrystalWorkbenchPreviewContext ctx = WOLDS_VAULTS$CONTEXT.get();
        // Cleared before any early return, so the next compute on this thread starts without it.
        WOLDS_VAULTS$CONTEXT.remove();
        if (ctx != null && ctx.miscApplication != null) {
            Report oldReport = outcome.report();
            // Builds on the changes already computed; an empty result falls back to a copy of the
            // workspace crystal.
            ItemStack startingCrystal = outcome.result().m_41619_() ? ctx.workspace.crystal().m_41777_() : outcome.result();
            // The stored trial ran on the bare crystal, so the item is applied again to this
            // starting stack; if that fails, the outcome is returned unchanged.
            Optional<Application> applied = AnvilExecutor.applyOnce(ctx.player, startingCrystal, ctx.workspace.socket(Socket.valueOf("MISC")));
            if (applied.isEmpty()) {
                return outcome;
            } else {
                List<ItemStack> mergedExtras = new ArrayList<>(outcome.extras());
                mergedExtras.addAll(applied.get().extras());
                // Only the second report field is forced to true; the others are copied.
                Report updatedReport = new Report(oldReport.hasCrystal(), true, oldReport.sockets(), oldReport.rows(), oldReport.cursesAdded());
                return new Outcome(applied.get().output(), mergedExtras, updatedReport);
            }
        } else {
            return outcome;
        }
    }

    @Inject(
            method = {"socketRefusalReason"},
            at = {@At("HEAD")},
            cancellable = true
    )
    private static void woldsVaults$miscRefusalReason(Socket socket, ItemStack item, ItemStack crystal, CallbackInfoReturnable<String> cir) {
        // The socket is matched by identity, and a null lookup never equals a real socket.
        if (socket == woldsVaults$miscSocket()) {
            String defaultReason = "This modifier doesn't fit on this crystal";
            SocketRefusalEvent.Data eventData = new SocketRefusalEvent.Data(socket, item, crystal, defaultReason);
            SOCKET_REFUSAL_EVENT.invoke(eventData);
            cir.setReturnValue(eventData.getReason() != null && !eventData.getReason().isBlank() ? eventData.getReason() : defaultReason);
        }

    }

    @Unique
    private static Socket woldsVaults$miscSocket() {
        for (Socket s : Socket.values()) {
            if ("MISC".equals(s.name())) {
                return s;
            }
        }

        return null;
    }
}
