/*
 * Keeps the artisan screen's per-modification focus states filled for the mod's own gear
 * modifications. At the end of each refresh, any of those modifications missing from focusStates
 * gets a state built here. A focus lookup that finds no state builds one on the spot and caches
 * it. Both paths share one builder, which runs GearModificationAction.check against the shown
 * gear, the action's material and the station stock. It then calls the state class's constructor
 * through a MethodHandle resolved once at class load, storing null if that fails.
 */
package xyz.valvaria.woldsvaults.mixins.vaulthunters.custom.artisan;

import iskallia.vault.container.VaultArtisanStationContainer;
import iskallia.vault.gear.modification.ArtisanActions;
import iskallia.vault.gear.modification.GearModification;
import iskallia.vault.gear.modification.GearModificationAction;
import iskallia.vault.stash.StationStash;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import xyz.valvaria.woldsvaults.init.ModGearModifications;

@Mixin(
   targets = {"iskallia.vault.client.gui.screen.block.artisan.ArtisanActionStates"},
   remap = false
)
public class MixinArtisanActionStates {
   @Shadow
   @Final
   private VaultArtisanStationContainer menu;
   @Shadow
   @Final
   private Map<GearModification, Object> focusStates;
   @Shadow
   private ItemStack gear;
   // Resolved once during class initialization; it stays null if the state class or a 17-parameter
   // constructor is missing, and then every fallback build returns null.
   @Unique
   private static final MethodHandle woldsVaults$STATE_CTOR = woldsVaults$findStateConstructor();

   @Inject(
      method = {"refresh"},
      at = {@At("TAIL")}
   )
   private void woldsVaults$ensureWoldModificationStates(ItemStack shownGear, long now, CallbackInfo ci) {
      Player player = Minecraft.m_91087_().f_91074_;
      if (player == null) {
         return;
      }
      ModGearModifications.getWoldGearModifications().forEach((gearModification) -> {
         // containsKey rather than a null check: a key already stored with a null state is skipped
         // here and left for focus to rebuild.
         if(!this.focusStates.containsKey(gearModification)) {
            ItemStack material = woldsVaults$resolveMaterial(gearModification);
            GearModificationAction.Stock stockView = this.menu.stockView();
            this.focusStates.put(gearModification, woldsVaults$buildFallbackState(player, gearModification, material, stockView));
         }

      });
   }

   @Inject(
           method = {"focus"},
           at = {@At("HEAD")},
           cancellable = true
   )
   private void woldsVaults$fallbackMissingFocus(GearModification modification, CallbackInfoReturnable<Object> cir) {
      // Only a missing or null state takes the fallback path; any other value lets the original
      // focus run unchanged.
      Object existing = this.focusStates.get(modification);
      if (existing != null) {
         return;
      }
      Player player = Minecraft.m_91087_().f_91074_;
      // With no client player the method returns without cancelling, so the original focus handles
      // the lookup.
      if (player != null) {
         ItemStack material = woldsVaults$resolveMaterial(modification);
         GearModificationAction.Stock stockView = this.menu.stockView();
         Object fallback = woldsVaults$buildFallbackState(player, modification, material, stockView);
         this.focusStates.put(modification, fallback);
         // setReturnValue also cancels the original method, so focus returns the cached fallback,
         // which may itself be null when construction failed.
         cir.setReturnValue(fallback);
      }
   }

   @Unique
   private static ItemStack woldsVaults$resolveMaterial(GearModification modification) {
      // Matches with equals against the button actions first and the faceted action second; a
      // modification found in neither gets ItemStack.f_41583_.
      for(ArtisanActions.Action action : ArtisanActions.buttons()) {
         if (action.modification().equals(modification)) {
            return action.material();
         }
      }
      ArtisanActions.Action faceted = ArtisanActions.faceted();
      if (faceted != null && faceted.modification().equals(modification)) {
         return faceted.material();
      }
      return ItemStack.f_41583_;
   }

   @Unique
   private Object woldsVaults$buildFallbackState(Player player, GearModification modification, ItemStack material, GearModificationAction.Stock stockView) {
      if (woldsVaults$STATE_CTOR == null) {
         return null;
      }
      GearModificationAction.Check check = GearModificationAction.check(player, this.gear, material, stockView);
      // StationStash.available is skipped when m_41619_ reports true for the material, giving a
      // stash count of 0.
      long stash = material.m_41619_() ? 0L : StationStash.available(player, material);
      Component error = check.error();
      try {
         // Arguments are positional and must match the constructor's 17 parameters in order and
         // type; the id is the registry name when present, else toString(), and the Void-typed
         // null only places a null in the fourth slot.
         return woldsVaults$STATE_CTOR.invoke(
               modification.getRegistryName() != null ? modification.getRegistryName().toString() : modification.toString(),
               modification,
               material,
               (Void) null,
               check.focusHave(),
               stash,
               check.usable(),
               error,
               check.blockedByOperation() || this.gear.m_41619_(),
               check.potentialUse(),
               check.refillsPotential(),
               check.cost().costPlating(),
               check.cost().costBronze(),
               check.enoughPotential(),
               check.enoughPlating(),
               check.enoughBronze(),
               modification.getDescription(material)
         );
      } catch (Throwable t) {
         // Any failure, including a type mismatch thrown by invoke, yields null instead of
         // propagating out of refresh or focus.
         return null;
      }
   }

   // The state class is not accessible here, so its 17-argument constructor is looked up reflectively.
   @Unique
   private static MethodHandle woldsVaults$findStateConstructor() {
      // Takes the first declared constructor with exactly 17 parameters; if the class can't be
      // loaded or none matches, null is returned.
      try {
         Class<?> stateClass = Class.forName("iskallia.vault.client.gui.screen.block.artisan.ArtisanActionState");
         for(Constructor<?> ctor : stateClass.getDeclaredConstructors()) {
            if (ctor.getParameterCount() == 17) {
               ctor.setAccessible(true);
               return MethodHandles.lookup().unreflectConstructor(ctor);
            }
         }
      } catch (Throwable t) {
      }
      return null;
   }
}
