/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.gear.modification;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class ArtisanActions {
    public enum Group {
        ADD_AND_REMOVE
    }

    public record Action(String name, Item item, GearModification modification, Group group) {
        public ItemStack material() {
            return new ItemStack(this.item);
        }
    }

    static final class Catalogue {
        private static final List<Action> BUTTONS = List.of();
        private static final Action FACETED = null;
        private static final List<Action> ALL;

        static {
            List<Action> all = new ArrayList<>(BUTTONS);
            if (FACETED != null) {
                all.add(FACETED);
            }
            ALL = Collections.unmodifiableList(all);
        }
    }

    public static List<Action> buttons() {
        return Catalogue.BUTTONS;
    }

    public static Action faceted() {
        return Catalogue.FACETED;
    }
}
