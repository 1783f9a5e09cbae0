/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.skill.source;

import iskallia.vault.mana.ManaPlayer;
import java.util.Optional;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class SkillSource {
    private final Entity entity;
    private Vec3 pos;
    private ManaPlayer mana;

    private SkillSource(Entity entity) {
        this.entity = entity;
        this.pos = entity.m_20182_();
        this.mana = entity instanceof ManaPlayer manaPlayer ? manaPlayer : null;
    }

    public static SkillSource of(Entity entity) {
        return new SkillSource(entity);
    }

    public SkillSource setPos(Vec3 pos) {
        this.pos = pos;
        return this;
    }

    public SkillSource setMana(ManaPlayer mana) {
        this.mana = mana;
        return this;
    }

    public <T> Optional<T> as(Class<T> type) {
        return type.isInstance(entity) ? Optional.of(type.cast(entity)) : Optional.empty();
    }
}
