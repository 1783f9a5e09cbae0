/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.config;

import iskallia.vault.skill.base.Skill;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class AbilitiesConfig {
    public final Map<String, Skill> abilities = new HashMap<>();

    public Optional<Skill> getAbilityById(String id) {
        return Optional.ofNullable(abilities.get(id));
    }
}
