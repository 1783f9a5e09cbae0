/*
 * Lets a held vault rod strike the entity its fishing hook has caught. On the client, clientHook
 * watches attack clicks at high priority. When the local player holds the vault rod and has a hook
 * out, it sends an empty message to the server and cancels the click. On the server, handle checks
 * again that the sender has a hook, that its target is a living entity and that the main hand
 * holds the vault rod, and then has the player attack that target.
 */
package xyz.valvaria.woldsvaults.network.message;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkEvent;

import xyz.valvaria.woldsvaults.api.core.WoldLogger;
import xyz.valvaria.woldsvaults.init.ModItems;
import xyz.valvaria.woldsvaults.init.ModNetwork;

@Mod.EventBusSubscriber(modid = "woldsvaults", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class VaultRodAttackMessage {
    /**
     * Nothing is written; the server reads everything it needs from the sender's own player state.
     */
    public static void encode(VaultRodAttackMessage message, FriendlyByteBuf buffer) {
    }

    public static VaultRodAttackMessage decode(FriendlyByteBuf buffer) {
        return new VaultRodAttackMessage();
    }

    /**
     * The hook, target and held item are read from the server's copy of the player, not taken from
     * the client.
     */
    public static void handle(VaultRodAttackMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player != null) {
                FishingHook hook = player.f_36083_;
                if (hook != null) {
                    // Only a living target is attacked. Any other hooked entity, or none, leaves
                    // the message without effect.
                    if (hook.m_37170_() instanceof LivingEntity target) {
                        ItemStack mainHandItem = player.m_21205_();
                        if (mainHandItem.m_150930_(ModItems.VAULT_ROD)) {
                            player.m_5706_(target);
                        }
                    }

                }
            }
        });
        context.setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent(
            priority = EventPriority.HIGH
    )
    public static void clientHook(InputEvent.ClickInputEvent event) {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        WoldLogger.debug(String.valueOf(player));
        WoldLogger.debug(String.valueOf(event.isAttack()));
        // Non-attack clicks and a missing player fall through, and the click proceeds normally.
        if (player != null && event.isAttack()) {
            if (!player.m_21205_().m_150930_(ModItems.VAULT_ROD)) {
                return;
            }

            FishingHook hook = player.f_36083_;
            WoldLogger.info(String.valueOf(hook));
            if (hook == null) {
                return;
            }

            ModNetwork.sendToServer(new VaultRodAttackMessage());
            // Cancelling keeps the normal attack from also running for this click.
            event.setCanceled(true);
        }
    }
}
