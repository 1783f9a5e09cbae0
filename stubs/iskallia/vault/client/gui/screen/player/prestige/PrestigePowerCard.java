/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.client.gui.screen.player.prestige;

import iskallia.vault.client.gui.screen.player.board.BoardCard;

public final class PrestigePowerCard {
    public static BoardCard ofApex(PrestigePowerPlan plan, int powerCount, int tierCount, long openedAtMs) {
        BoardCard card = new BoardCard(openedAtMs);
        card.addTitle("Prestige Powers", 0xF0A8FF);
        card.addLine(tierCount + " tiers", 0x8A8A8A);
        card.addSeparator();
        card.addLine("Owned: " + plan.countShownLearned() + " / " + powerCount, 0xFFFFFF);
        return card;
    }
}
