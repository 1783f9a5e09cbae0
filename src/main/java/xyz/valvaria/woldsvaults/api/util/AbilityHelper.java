/*
 * Finds the instant ability that the vault mod's ability config holds for an id at a level: the
 * tier of that level (the first tier is level 1) of the tiered skill with that id.
 */
package xyz.valvaria.woldsvaults.api.util;

import iskallia.vault.init.ModConfigs;
import iskallia.vault.skill.ability.effect.spi.core.InstantAbility;
import iskallia.vault.skill.base.TieredSkill;

import java.util.Optional;

public class AbilityHelper {
    /**
     * Empty for an unknown id, an id that is not tiered, a level with no tier, or a tier that is
     * not an instant ability.
     */
    public static Optional<InstantAbility> getAbilityRefFromConfig(String abilityId, int abilityLevel) {
        return ModConfigs.ABILITIES.getAbilityById(abilityId)
                .filter(TieredSkill.class::isInstance)
                .map(skill -> ((TieredSkill) skill).getTiers())
                .filter(tiers -> abilityLevel >= 1 && abilityLevel <= tiers.size())
                .map(tiers -> tiers.get(abilityLevel - 1))
                .filter(InstantAbility.class::isInstance)
                .map(InstantAbility.class::cast);
    }
}
