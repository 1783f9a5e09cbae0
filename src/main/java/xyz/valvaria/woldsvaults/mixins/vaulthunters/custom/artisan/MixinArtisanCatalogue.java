/*
 * Extends the artisan catalogue's static action lists once, at the end of its class initializer,
 * with one add-and-remove action per mod gear modification. BUTTONS is copied, missing
 * modifications are appended, and the result is wrapped unmodifiable again. ALL is then rebuilt as
 * the new buttons followed by FACETED when it is non-null.
 */
package xyz.valvaria.woldsvaults.mixins.vaulthunters.custom.artisan;

import iskallia.vault.gear.modification.ArtisanActions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import xyz.valvaria.woldsvaults.init.ModGearModifications;

@Mixin(
   targets = {"iskallia.vault.gear.modification.ArtisanActions$Catalogue"}
)
public abstract class MixinArtisanCatalogue {
   @Shadow
   @Final
   @Mutable
   private static List<ArtisanActions.Action> BUTTONS;
   @Shadow
   @Final
   private static ArtisanActions.Action FACETED;
   @Shadow
   @Final
   @Mutable
   private static List<ArtisanActions.Action> ALL;

   @Inject(
      method = {"<clinit>"},
      at = {@At("TAIL")}
   )
   private static void woldsVaults$addWoldModificationActions(CallbackInfo ci) {
      List<ArtisanActions.Action> updatedButtons = new ArrayList<>(BUTTONS);
      ModGearModifications.getWoldGearModifications().forEach((gearModification -> {
         // Identity comparison against the original BUTTONS list, so a modification that already
         // has a button is not added a second time.
         boolean alreadyPresent = BUTTONS.stream().anyMatch((a) -> a.modification() == gearModification);
         if(alreadyPresent) {
            return;
         }

         // The action's name is the path of the display stack item's registry name; requireNonNull
         // throws if that name is null, which aborts the class initializer.
         ArtisanActions.Action gearAction = new ArtisanActions.Action(Objects.requireNonNull(gearModification.getDisplayStack().m_41720_().getRegistryName()).m_135815_(), gearModification.getDisplayStack().m_41720_(), gearModification, ArtisanActions.Group.ADD_AND_REMOVE);
         updatedButtons.add(gearAction);
      }));
      BUTTONS = Collections.unmodifiableList(updatedButtons);
      List<ArtisanActions.Action> updatedAll = new ArrayList<>(updatedButtons);
      if (FACETED != null) {
         updatedAll.add(FACETED);
      }
      ALL= Collections.unmodifiableList(updatedAll);
   }
}
