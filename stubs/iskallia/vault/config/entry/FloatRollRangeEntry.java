/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.config.entry;

import iskallia.vault.core.random.JavaRandom;

public class FloatRollRangeEntry {
    private final float min;
    private final float max;
    private final float step;

    public FloatRollRangeEntry(float min, float max, float step) {
        this.min = min;
        this.max = max;
        this.step = step;
    }

    public float getMin() {
        return min;
    }

    public float getMax() {
        return max;
    }

    public float getRolledMaximum() {
        return step > 0.0F ? min + (int) ((max - min) / step) * step : max;
    }

    public float getRandom(JavaRandom random) {
        if (step <= 0.0F) {
            return min + random.nextFloat() * (max - min);
        }
        return min + random.nextInt((int) ((max - min) / step) + 1) * step;
    }
}
