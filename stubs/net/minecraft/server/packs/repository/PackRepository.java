/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraft.server.packs.repository;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class PackRepository {
    private final Set<RepositorySource> sources = new LinkedHashSet<>();
    private Map<String, Pack> available = Map.of();

    public void addPackFinder(RepositorySource source) {
        sources.add(source);
    }

    /** Gathers the packs every source offers. */
    public void m_10506_() {
        Map<String, Pack> found = new HashMap<>();
        for (RepositorySource source : sources) {
            source.m_7686_(pack -> found.put(pack.m_10446_(), pack), Pack::new);
        }
        available = found;
    }

    public Pack m_10507_(String id) {
        return available.get(id);
    }
}
