/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.config;

import com.google.gson.annotations.Expose;
import iskallia.vault.config.entry.IntRollRangeEntry;
import iskallia.vault.core.vault.objective.brazier.BrazierHeatTier;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Optional;
import java.util.TreeMap;
import net.minecraft.resources.ResourceLocation;

public class MonolithConfig extends Config {
    public int hotHeat;
    public int blazingHeat;
    @Expose
    public double ringRadius;
    @Expose
    public double ringHeight;
    public final Map<BrazierHeatTier, ResourceLocation> pools = new EnumMap<>(BrazierHeatTier.class);
    @Expose
    public final NavigableMap<Integer, LevelEntry> levels = new TreeMap<>();

    public BrazierHeatTier tierAt(int heat) {
        return heat >= blazingHeat ? BrazierHeatTier.BLAZING : heat >= hotHeat ? BrazierHeatTier.HOT : BrazierHeatTier.WARM;
    }

    public Optional<ResourceLocation> poolFor(BrazierHeatTier tier) {
        return Optional.ofNullable(pools.get(tier));
    }

    public LevelEntry forLevel(int vaultLevel) {
        Map.Entry<Integer, LevelEntry> entry = levels.floorEntry(vaultLevel);
        return entry != null ? entry.getValue() : levels.isEmpty() ? new LevelEntry() : levels.firstEntry().getValue();
    }

    @Override
    public String getName() {
        return "monolith";
    }

    @Override
    protected void reset() {
        pools.clear();
        levels.clear();
    }

    public double getRingRadius() {
        return ringRadius;
    }

    public double getRingHeight() {
        return ringHeight;
    }

    public static class LevelEntry {
        @Expose
        public double holdSeconds;
        @Expose
        public double holdSecondsPerHeat;
        @Expose
        public int mobsPerWave;
        @Expose
        public int mobsPerHeat;
        @Expose
        public int mobsPerExtraRunner;
        public final Map<ResourceLocation, IntRollRangeEntry> blessingStacks = new HashMap<>();

        public double holdSecondsAt(int heat) {
            return holdSeconds + holdSecondsPerHeat * heat;
        }

        public int mobsPerWave(int heat, int runnerCount) {
            return mobsPerWave + mobsPerHeat * heat + mobsPerExtraRunner * Math.max(0, runnerCount - 1);
        }

        public Optional<IntRollRangeEntry> blessingStacks(ResourceLocation modifierId) {
            return Optional.ofNullable(blessingStacks.get(modifierId));
        }
    }
}
