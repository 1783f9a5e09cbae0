/*
 * Hooks the head of SpiritEntity.teleportOut to fill the shadowed heroId before the original
 * method body runs. The shadowed getGameProfile body is never used; calls resolve to
 * SpiritEntity's own method.
 */
package xyz.valvaria.woldsvaults.mixins.vaulthunters.fixes;

import com.mojang.authlib.GameProfile;

import iskallia.vault.entity.entity.SpiritEntity;
import iskallia.vault.world.data.ServerVaults;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = SpiritEntity.class, remap = false)
public abstract class MixinSpiritEntity {

    @Shadow private UUID heroId;

    @Shadow public Optional<GameProfile> getGameProfile() {
        return Optional.empty();
    }

    // Credits the player carrying the spirit inside a vault as its hero, unless it is the spirit's own player.
    @Inject(method = "teleportOut", at = @At("HEAD"))
    private void woldsVaults$creditRescuingPlayerOnSpiritTransport(CallbackInfo ci) {
        // A hero that is already assigned is never replaced.
        if (this.heroId != null) return;

        // The vehicle from m_20202_ must be a ServerPlayer; null fails the instanceof check and
        // ends the hook.
        Entity vehicle = ((Entity) (Object) this).m_20202_();
        if (!(vehicle instanceof ServerPlayer player)) return;
        // An empty result from ServerVaults for the vehicle's level means it is not a vault, so
        // nothing is credited.
        if (ServerVaults.get(vehicle.f_19853_).isEmpty()) return;

        Optional<GameProfile> gameProfile = this.getGameProfile();
        // Without a game profile, no hero is set at all.
        if (gameProfile.isPresent() && !gameProfile.get().getId().equals(player.m_142081_())) {
            this.heroId = player.m_142081_();
        }
    }
}
