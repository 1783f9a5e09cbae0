/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.skill.talent;

import iskallia.vault.gear.VaultGearHelper;
import iskallia.vault.gear.attribute.VaultGearAttributeInstance;
import iskallia.vault.skill.base.SkillContext;
import iskallia.vault.skill.source.SkillSource;
import iskallia.vault.snapshot.AttributeSnapshotHelper;
import java.util.UUID;
import java.util.stream.Stream;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;

public interface GearAttributeSkill {
    UUID getUuid();

    Stream<VaultGearAttributeInstance<?>> getGearAttributes(SkillContext context);

    default void onAddModifiers(SkillContext context) {
        applyModifiers(context, true);
    }

    default void onRemoveModifiers(SkillContext context) {
        applyModifiers(context, false);
    }

    default void refreshSnapshot(ServerPlayer player) {
        SkillContext context = SkillContext.of(player, SkillSource.of(player));
        AttributeSnapshotHelper.getInstance().getSnapshot(player).sources.put(getUuid(), getGearAttributes(context).toList());
    }

    private void applyModifiers(SkillContext context, boolean add) {
        context.getSource().as(LivingEntity.class).ifPresent(entity ->
                VaultGearHelper.getModifiers(getUuid(), getGearAttributes(context)).forEach((attribute, modifier) -> {
                    AttributeInstance instance = entity.m_21051_(attribute);
                    if (instance != null && add) {
                        instance.modifiers.put(modifier.m_22209_(), modifier);
                    } else if (instance != null) {
                        instance.m_22120_(modifier.m_22209_());
                    }
                }));
    }
}
