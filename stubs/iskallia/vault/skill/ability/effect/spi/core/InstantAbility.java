/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.skill.ability.effect.spi.core;

import iskallia.vault.skill.base.LearnableSkill;
import iskallia.vault.skill.base.SkillContext;

public abstract class InstantAbility extends LearnableSkill {
    protected abstract void doAction(SkillContext context);
}
