/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.config;

public class PrestigePowersConfig {
    public static class Ladder {
        private final int stepPercentPerTierOwned;

        public Ladder(int stepPercentPerTierOwned) {
            this.stepPercentPerTierOwned = stepPercentPerTierOwned;
        }

        public int getStepPercentPerTierOwned() {
            return stepPercentPerTierOwned;
        }
    }
}
