/*
 * Helpers shared by the mod's vault objectives.
 */
package xyz.valvaria.woldsvaults.api.util;

import iskallia.vault.VaultMod;
import iskallia.vault.core.random.ChunkRandom;
import iskallia.vault.core.vault.Modifiers;
import iskallia.vault.core.vault.Vault;
import iskallia.vault.core.vault.modifier.registry.VaultModifierRegistry;
import iskallia.vault.core.world.storage.VirtualWorld;

import net.minecraft.resources.ResourceLocation;

public final class ObjectiveHelper {
    private static final ResourceLocation NORMALIZED = VaultMod.id("normalized");

    private ObjectiveHelper() {}

    /**
     * Adds one stack of the vault mod's normalized modifier to the vault, unless the vault already
     * has it or the modifier is not registered, so calling it on every objective start adds it once.
     */
    public static void handleAddingNormalizedToVault(Vault vault, VirtualWorld world) {
        Modifiers modifiers = vault.get(Vault.MODIFIERS);
        if (modifiers.getEntries().stream().anyMatch(e -> NORMALIZED.equals(e.get(Modifiers.Entry.MODIFIER)))) {
            return;
        }
        VaultModifierRegistry.getOpt(NORMALIZED)
                .ifPresent(modifier -> modifiers.addModifier(modifier, 1, true, ChunkRandom.any(), ctx -> {}));
    }
}
