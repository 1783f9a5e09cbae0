/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.snapshot;

import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public final class AttributeSnapshotHelper {
    private static final AttributeSnapshotHelper INSTANCE = new AttributeSnapshotHelper();

    private final Map<LivingEntity, AttributeSnapshot> snapshots = new WeakHashMap<>();

    public static AttributeSnapshotHelper getInstance() {
        return INSTANCE;
    }

    public static boolean canHaveSnapshot(LivingEntity entity) {
        return entity instanceof Player;
    }

    public AttributeSnapshot getSnapshot(LivingEntity entity) {
        return snapshots.computeIfAbsent(entity, key -> new AttributeSnapshot());
    }
}
