/*
 * Base for learnable skills that react to a player holding two weapons, giving subclasses one
 * shared server-side check for that state. The check uses the combat library's helper when it is
 * present and a simpler hand comparison otherwise.
 */
package xyz.valvaria.woldsvaults.talent.dual_wield;

import iskallia.vault.skill.base.LearnableSkill;

import net.bettercombat.logic.PlayerAttackHelper;
import net.minecraft.server.level.ServerPlayer;

import xyz.valvaria.woldsvaults.WoldsVaults;

public abstract class DualWieldTalent extends LearnableSkill {
    protected DualWieldTalent(int unlockLevel, int learnPointCost, int regretPointCost) {
        super(unlockLevel, learnPointCost, regretPointCost);
    }

    protected DualWieldTalent() {
        super();
    }

    public static boolean isDualWielding(ServerPlayer player) {
        if (player == null) {
            return false;
        }

        // Without the combat library, dual wielding means both hands hold something, the off-hand
        // stack passes m_41763_, and both hands hold the same item type.
        if(!WoldsVaults.BETTER_COMBAT_PRESENT) {
            return !player.m_21205_().m_41619_()
                    && !player.m_21206_().m_41619_()
                    && player.m_21206_().m_41763_()
                    && player.m_21205_().m_41720_().equals(player.m_21206_().m_41720_());
        }

        boolean dualWielding;
        try {
            dualWielding = PlayerAttackHelper.isDualWielding(player);
        } catch (Throwable ignored) {
            dualWielding = false;
        }
        return dualWielding;
    }
}
