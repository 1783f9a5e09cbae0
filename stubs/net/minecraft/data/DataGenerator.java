/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
    private final Path output;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path output) {
        this.output = output;
    }

    public Path m_123916_() {
        return output;
    }

    public void m_123914_(DataProvider provider) {
        providers.add(provider);
    }

    /**
     * Runs the providers in order with no hash cache, unlike Minecraft.
     */
    public void m_123917_() throws IOException {
        for (DataProvider provider : providers) {
            provider.m_6865_();
        }
    }
}
