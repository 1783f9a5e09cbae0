/*
 * The station blocks between which the workstation tabs switch: the mod's weaving station and
 * salvager, and the vault mod's forge, artisan station and crystal workbench.
 */
package xyz.valvaria.woldsvaults.api.core.workstation;

import iskallia.vault.init.ModBlocks;

import net.minecraft.world.level.block.Block;

public class WorkstationTabs {
    public static boolean isWorkstation(Block block) {
        return block == xyz.valvaria.woldsvaults.init.ModBlocks.WEAVING_STATION || block == xyz.valvaria.woldsvaults.init.ModBlocks.VAULT_SALVAGER
                || block == ModBlocks.VAULT_FORGE || block == ModBlocks.VAULT_ARTISAN_STATION || block == ModBlocks.CRYSTAL_WORKBENCH;
    }
}
