/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.world.data;

import iskallia.vault.skill.base.Skill;
import iskallia.vault.skill.base.SkillContext;
import iskallia.vault.skill.base.TickingSkill;
import iskallia.vault.skill.source.SkillSource;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public final class PlayerTalentsData {
    public static final Map<UUID, List<Skill>> TALENTS = new HashMap<>();

    public static void tick(MinecraftServer server) {
        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            SkillContext context = SkillContext.of(player, SkillSource.of(player));
            for (Skill skill : TALENTS.getOrDefault(player.m_142081_(), List.of())) {
                if (skill instanceof TickingSkill ticking) {
                    ticking.onTick(context);
                }
            }
        }
    }
}
