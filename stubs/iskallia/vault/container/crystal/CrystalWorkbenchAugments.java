/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.container.crystal;

import iskallia.vault.world.theme.ThemeSeries;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CrystalWorkbenchAugments {
    public static final List<ThemeSeries> CRAFTABLE = new ArrayList<>();

    public static Iterable<ThemeSeries> craftableSeries() {
        return Collections.unmodifiableList(CRAFTABLE);
    }
}
