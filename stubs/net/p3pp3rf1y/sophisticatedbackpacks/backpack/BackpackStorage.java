/* Stand-in for Sophisticated Backpacks: only what the mod uses; not shipped with the mod. */
package net.p3pp3rf1y.sophisticatedbackpacks.backpack;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.nbt.CompoundTag;

public class BackpackStorage {
    /**
     * Kept only in memory; the real class is saved world data.
     */
    private static final BackpackStorage STORAGE = new BackpackStorage();
    public final Map<UUID, CompoundTag> backpackContents = new ConcurrentHashMap<>();

    public static BackpackStorage get() {
        return STORAGE;
    }

    public CompoundTag getOrCreateBackpackContents(UUID backpackUuid) {
        return backpackContents.computeIfAbsent(backpackUuid, uuid -> new CompoundTag());
    }

    public void setBackpackContents(UUID backpackUuid, CompoundTag contents) {
        backpackContents.put(backpackUuid, contents);
    }
}
