/*
 * Registers the MISC socket in the crystal workbench container. It gets a screen position and a
 * slot icon. In useWhatWentOn, a companion in that socket is kept and put on cooldown instead of
 * being removed. Other slots, and non-companion items in the MISC slot, still go through the
 * original removeItem.
 */
package xyz.valvaria.woldsvaults.mixins.vaulthunters.custom.crystal_workbench;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import iskallia.vault.block.entity.CrystalWorkbenchWorkspace;
import iskallia.vault.block.entity.CrystalWorkbenchWorkspace.Socket;
import iskallia.vault.container.CrystalWorkbenchContainer;
import iskallia.vault.init.ModSlotIcons;
import iskallia.vault.item.CompanionItem;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(
        value = {CrystalWorkbenchContainer.class},
        remap = false
)
public class MixinCrystalWorkbenchContainer {
    @Shadow
    @Final
    private CrystalWorkbenchWorkspace workspace;

    @ModifyReturnValue(
            method = {"socketPositions"},
            at = {@At("RETURN")}
    )
    private static Map<Socket, int[]> woldsVaults$addMiscSocketPosition(Map<Socket, int[]> positions) {
        // putIfAbsent keeps any position the base map already gives MISC; the returned map must be
        // mutable.
        positions.putIfAbsent(Socket.valueOf("MISC"), new int[]{8, 33});
        return positions;
    }

    @Inject(
            method = {"socketIcon"},
            at = {@At("HEAD")},
            cancellable = true
    )
    private static void woldsVaults$miscSocketIcon(Socket socket, CallbackInfoReturnable<ResourceLocation> cir) {
        // Comparing names avoids valueOf, so this hook never throws; other sockets fall through to
        // the original method.
        if ("MISC".equals(socket.name())) {
            cir.setReturnValue(ModSlotIcons.CARD_UPGRADE_NO_ITEM);
        }

    }

    // A companion in the misc socket is not consumed; it goes on cooldown instead
    @WrapOperation(
            method = {"useWhatWentOn"},
            at = {@At(
                    value = "INVOKE",
                    target = "Liskallia/vault/block/entity/CrystalWorkbenchWorkspace;removeItem(II)Lnet/minecraft/world/item/ItemStack;"
            )},
            remap = true
    )
    private ItemStack preserveCompanionInMiscSocket(CrystalWorkbenchWorkspace instance, int slot, int amount, Operation<ItemStack> original) {
        Socket miscSocket = Socket.valueOf("MISC");
        // Only removals aimed at the MISC socket's workspace slot are considered.
        if (slot == miscSocket.slot()) {
            ItemStack stackInSocket = this.workspace.m_8020_(slot);
            if (!stackInSocket.m_41619_() && stackInSocket.m_41720_() instanceof CompanionItem) {
                // The companion stays in the slot, and only its cooldown is started.
                CompanionItem.startCompanionCooldown(stackInSocket);
                // The empty stack stands in for what removeItem would have returned, so the caller
                // receives nothing from this slot.
                return ItemStack.f_41583_;
            }
        }

        // Any other slot, or a non-companion item, is removed exactly as before.
        return original.call(instance, slot, amount);
    }
}
