/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.core.event.common;

import iskallia.vault.core.event.Event;
import iskallia.vault.core.vault.Vault;

public class ObjectivePieceGenerationEvent extends Event<ObjectivePieceGenerationEvent.Data> {
    public static class Data {
        private final Vault vault;
        private float probability;

        public Data(Vault vault, float probability) {
            this.vault = vault;
            this.probability = probability;
        }

        public Vault getVault() {
            return vault;
        }

        public float getProbability() {
            return probability;
        }

        public void setProbability(float probability) {
            this.probability = probability;
        }
    }
}
