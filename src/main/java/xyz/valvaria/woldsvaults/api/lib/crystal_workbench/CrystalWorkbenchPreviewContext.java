/*
 * What the crystal workbench preview keeps on its thread for one compute: the player and workspace
 * it was called with, and the MISC item's trial application once that has succeeded.
 */
package xyz.valvaria.woldsvaults.api.lib.crystal_workbench;

import iskallia.vault.block.entity.CrystalWorkbenchWorkspace;
import iskallia.vault.recipe.anvil.AnvilExecutor;

import net.minecraft.world.entity.player.Player;

public class CrystalWorkbenchPreviewContext {
    public final Player player;
    public final CrystalWorkbenchWorkspace workspace;
    public AnvilExecutor.Application miscApplication;

    public CrystalWorkbenchPreviewContext(Player player, CrystalWorkbenchWorkspace workspace) {
        this.player = player;
        this.workspace = workspace;
    }
}
