/*
 * Classifies entities: elite means the entity implements the modifier-immunity interface, and
 * special widens that to champions and vault bosses.
 */
package xyz.valvaria.woldsvaults.api.util;

import iskallia.vault.core.vault.modifier.spi.predicate.IModifierImmunity;
import iskallia.vault.entity.VaultBoss;
import iskallia.vault.entity.champion.ChampionLogic;

import net.minecraft.world.entity.Entity;

public class VaultMobUtils {

    public static boolean isEliteMob(Entity entity) {
        return entity instanceof IModifierImmunity;
    }

    public static boolean isSpecialMob(Entity entity) {
        // Short-circuits, so the champion check runs only for non-elite entities.
        return isEliteMob(entity) || ChampionLogic.isChampion(entity) || entity instanceof VaultBoss;
    }

}
