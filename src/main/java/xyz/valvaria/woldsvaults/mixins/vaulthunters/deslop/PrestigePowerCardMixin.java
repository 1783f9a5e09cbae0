/*
 * Replaces the prestige powers apex card: the HEAD hook builds its own BoardCard and returns it,
 * so the original ofApex body never runs. The plan is taken as Object through @Coerce and its
 * values are read by reflection. Any failure in those reads yields 0, so the card still renders.
 */
package xyz.valvaria.woldsvaults.mixins.vaulthunters.deslop;

import iskallia.vault.client.gui.screen.player.board.BoardCard;
import iskallia.vault.config.PrestigePowersConfig;

import java.lang.reflect.Method;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Coerce;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "iskallia.vault.client.gui.screen.player.prestige.PrestigePowerCard", remap = false)
public abstract class PrestigePowerCardMixin {

    /**
     * Text colours for the card lines, as 0xRRGGBB values.
     */
    @Unique private static final int WOLDSVAULTS$SUBTITLE_RGB = 0x8A8A8A;
    @Unique private static final int WOLDSVAULTS$TEXT_RGB = 0xAAAAAA;
    @Unique private static final int WOLDSVAULTS$DETAIL_RGB = 0x8A7C94;
    @Unique private static final int WOLDSVAULTS$WHITE_RGB = 0xFFFFFF;
    @Unique private static final int WOLDSVAULTS$APEX_TITLE_RGB = 0xF0A8FF;

    @Inject(method = "ofApex", at = @At("HEAD"), cancellable = true)
    private static void vault_fixApexCardText(
            @Coerce Object plan,
            int powerCount,
            int tierCount,
            long openedAtMs,
            CallbackInfoReturnable<BoardCard> cir
    ) {
        BoardCard card = new BoardCard(openedAtMs);
        card.addTitle("Prestige Powers", WOLDSVAULTS$APEX_TITLE_RGB);
        card.addLine("The Power of Knowledge", WOLDSVAULTS$SUBTITLE_RGB);
        card.addSeparator();

        card.addWrapped(
                "Prestige Powers are permanent passive boosts earned with vast amounts of Knowledge Points. " +
                        "You can only unlock higher tiers if you've unlocked the same amount or greater of lower ones first.",
                WOLDSVAULTS$TEXT_RGB
        );

        card.addSeparator();

        int countShownLearned = woldsVaults$getCountShownLearned(plan);
        // The two reads are independent, so one may fall back to 0 while the other succeeds.
        int stepPercent = woldsVaults$getStepPercentPerTierOwned(plan);

        // For example, 3 learned out of 12 powers reads "Owned: 3 / 12".
        card.addLine("Owned: " + countShownLearned + " / " + powerCount, WOLDSVAULTS$WHITE_RGB);
        card.addLine("+" + stepPercent + "% cost per Prestige unlocked in that tier", WOLDSVAULTS$DETAIL_RGB);

        // Setting the return value on this cancellable hook cancels the original method.
        cir.setReturnValue(card);
    }

    @Unique
    private static int woldsVaults$getCountShownLearned(Object plan) {
        try {
            // getDeclaredMethod searches only the plan's own runtime class, not its superclasses;
            // a missing method throws and ends in 0.
            Method method = plan.getClass().getDeclaredMethod("countShownLearned");
            method.setAccessible(true);
            return (int) method.invoke(plan);
        } catch (Exception e) {
            return 0;
        }
    }

    @Unique
    private static int woldsVaults$getStepPercentPerTierOwned(Object plan) {
        try {
            Method ladderMethod = plan.getClass().getDeclaredMethod("ladder");
            ladderMethod.setAccessible(true);
            // Invoking with a null receiver requires ladder to be static. A non-static method, a
            // wrong return type or a null ladder all throw and are caught as 0.
            PrestigePowersConfig.Ladder ladder = (PrestigePowersConfig.Ladder) ladderMethod.invoke(null);
            return ladder.getStepPercentPerTierOwned();
        } catch (Exception e) {
            return 0;
        }
    }
}
