/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.util.calc;

import iskallia.vault.gear.attribute.type.VaultGearAttributeTypeMerger;
import iskallia.vault.init.ModGearAttributes;
import iskallia.vault.snapshot.AttributeSnapshotHelper;
import net.minecraft.world.entity.LivingEntity;

public final class CopiousHelper {
    public static float getCopiousChance(LivingEntity entity) {
        return AttributeSnapshotHelper.getInstance().getSnapshot(entity)
                .getAttributeValue(ModGearAttributes.COPIOUSLY, VaultGearAttributeTypeMerger.floatSum());
    }
}
