/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.client.gui.screen.player.prestige;

import iskallia.vault.config.PrestigePowersConfig;
import java.util.Set;

public final class PrestigePowerPlan {
    public static PrestigePowersConfig.Ladder ladder;
    private final Set<String> shown;
    private final Set<String> learned;

    public PrestigePowerPlan(Set<String> shown, Set<String> learned) {
        this.shown = shown;
        this.learned = learned;
    }

    int countShownLearned() {
        return (int) this.shown.stream().filter(this.learned::contains).count();
    }

    static PrestigePowersConfig.Ladder ladder() {
        return ladder;
    }
}
