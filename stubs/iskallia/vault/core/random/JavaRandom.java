/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.core.random;

import java.util.Random;

public class JavaRandom extends Random {
    private JavaRandom(long seed) {
        super(seed);
    }

    public static JavaRandom ofScrambled(long seed) {
        return new JavaRandom(seed);
    }
}
