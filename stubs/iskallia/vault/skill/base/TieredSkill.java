/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.skill.base;

import java.util.List;

/** A skill learnt in tiers: the first entry is tier 1. */
public class TieredSkill extends LearnableSkill {
    private final List<LearnableSkill> tiers;

    public TieredSkill(List<LearnableSkill> tiers) {
        this.tiers = tiers;
    }

    public List<LearnableSkill> getTiers() {
        return tiers;
    }
}
