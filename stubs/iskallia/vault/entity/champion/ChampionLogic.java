/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.entity.champion;

import net.minecraft.world.entity.Entity;

public final class ChampionLogic {
    private static final String CHAMPION_TAG = "the_vault:champion";

    public static boolean isChampion(Entity entity) {
        return entity.m_19880_().contains(CHAMPION_TAG);
    }
}
