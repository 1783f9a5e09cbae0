/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.skill.base;

import iskallia.vault.skill.source.SkillSource;
import net.minecraft.server.level.ServerPlayer;

public class SkillContext {
    private final ServerPlayer player;
    private final SkillSource source;

    private SkillContext(ServerPlayer player, SkillSource source) {
        this.player = player;
        this.source = source;
    }

    public static SkillContext of(ServerPlayer player, SkillSource source) {
        return new SkillContext(player, source);
    }

    public SkillSource getSource() {
        return source;
    }
}
