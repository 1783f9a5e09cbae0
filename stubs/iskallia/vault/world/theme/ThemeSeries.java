/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.world.theme;

import iskallia.vault.item.crystal.CrystalData;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

public record ThemeSeries(String id, int color, boolean seasonal) {
    public static final Map<CrystalData, ThemeSeries> BY_CRYSTAL = new WeakHashMap<>();

    public static Optional<ThemeSeries> ofCrystal(CrystalData crystal) {
        return Optional.ofNullable(BY_CRYSTAL.get(crystal));
    }
}
