/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.config.entry;

import iskallia.vault.core.random.JavaRandom;
import java.util.Random;

public class IntRollRangeEntry {
    private final int min;
    private final int max;
    private final int step;

    public IntRollRangeEntry(int min, int max, int step) {
        this.min = min;
        this.max = max;
        this.step = Math.max(1, step);
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public int getRolledMaximum() {
        return min + (max - min) / step * step;
    }

    public int getRandom(JavaRandom random) {
        return get(random);
    }

    public int get(Random random) {
        return min + random.nextInt((max - min) / step + 1) * step;
    }
}
