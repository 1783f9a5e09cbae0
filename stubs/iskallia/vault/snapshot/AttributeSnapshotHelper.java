/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.snapshot;

import iskallia.vault.gear.attribute.VaultGearAttributeInstance;
import iskallia.vault.gear.data.VaultGearData;
import iskallia.vault.gear.item.VaultGearItem;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class AttributeSnapshotHelper {
    private static final AttributeSnapshotHelper INSTANCE = new AttributeSnapshotHelper();
    private static final UUID WORN_GEAR = new UUID(0L, 0L);

    private final Map<LivingEntity, AttributeSnapshot> snapshots = new WeakHashMap<>();

    public static AttributeSnapshotHelper getInstance() {
        return INSTANCE;
    }

    public static boolean canHaveSnapshot(LivingEntity entity) {
        return entity instanceof Player;
    }

    /** The entity's snapshot, with the attributes of the gear it wears read afresh. */
    public AttributeSnapshot getSnapshot(LivingEntity entity) {
        AttributeSnapshot snapshot = snapshots.computeIfAbsent(entity, key -> new AttributeSnapshot());
        List<VaultGearAttributeInstance<?>> worn = new ArrayList<>();
        for (ItemStack stack : entity.m_20158_()) {
            if (stack.m_41720_() instanceof VaultGearItem) {
                worn.addAll(VaultGearData.read(stack).getAllAttributes());
            }
        }
        snapshot.sources.put(WORN_GEAR, worn);
        return snapshot;
    }
}
