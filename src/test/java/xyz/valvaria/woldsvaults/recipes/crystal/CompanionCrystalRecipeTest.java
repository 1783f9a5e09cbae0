/*
 * Checks the anvil recipe that puts a companion onto a vault crystal. The output must stay a vault
 * crystal, hold the companion's "Rex" name under the the_vault:companion compound and return no
 * extras, while the input crystal is left unchanged. A magnet on either side must give no result.
 */
package xyz.valvaria.woldsvaults.recipes.crystal;

import iskallia.vault.init.ModItems;
import iskallia.vault.recipe.anvil.AnvilExecutor;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

import xyz.valvaria.woldsvaults.TestGame;

import static org.junit.jupiter.api.Assertions.*;

class CompanionCrystalRecipeTest {
    @Test
    void anvilPutsACompanionOnAVaultCrystalOnly() {
        TestGame.start();
        ItemStack crystal = new ItemStack(ModItems.VAULT_CRYSTAL);
        ItemStack companion = new ItemStack(ModItems.COMPANION);
        companion.m_41784_().m_128359_("name", "Rex");

        // orElseThrow fails the test if the crystal and companion pair gives no application.
        AnvilExecutor.Application applied = AnvilExecutor.applyOnce(null, crystal, companion).orElseThrow();
        assertTrue(applied.output().m_150930_(ModItems.VAULT_CRYSTAL));
        assertEquals("Rex", applied.output().m_41784_().m_128469_("the_vault:companion").m_128461_("name"));
        assertTrue(applied.extras().isEmpty());
        // The output is a separate stack, so the input crystal must not gain the companion data.
        assertFalse(crystal.m_41784_().m_128441_("the_vault:companion"));

        assertTrue(AnvilExecutor.applyOnce(null, crystal, new ItemStack(ModItems.MAGNET)).isEmpty());
        assertTrue(AnvilExecutor.applyOnce(null, new ItemStack(ModItems.MAGNET), companion).isEmpty());
    }
}
