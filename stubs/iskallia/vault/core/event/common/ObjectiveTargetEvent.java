/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.core.event.common;

import iskallia.vault.core.event.Event;
import iskallia.vault.core.vault.Vault;
import iskallia.vault.core.world.storage.VirtualWorld;

public class ObjectiveTargetEvent extends Event<ObjectiveTargetEvent.Data> {
    public Data invoke(VirtualWorld world, Vault vault, double increase) {
        return invoke(new Data(world, vault, increase));
    }

    public static class Data {
        public final VirtualWorld world;
        public final Vault vault;
        private double increase;

        public Data(VirtualWorld world, Vault vault, double increase) {
            this.world = world;
            this.vault = vault;
            this.increase = increase;
        }

        public double getIncrease() {
            return increase;
        }

        public void setIncrease(double increase) {
            this.increase = increase;
        }
    }
}
