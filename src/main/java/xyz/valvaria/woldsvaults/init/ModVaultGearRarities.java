/*
 * Unlike the registries built from static initializers, MYTHIC stays null until init runs, which
 * creates the rarity from a text color, fixed numeric settings and the legendary identify sound.
 */
package xyz.valvaria.woldsvaults.init;

import iskallia.vault.gear.VaultGearRarity;

import net.minecraft.network.chat.TextColor;

import xyz.valvaria.vhapi.api.extensions.gear.VaultGearRarityFactory;

public class ModVaultGearRarities {
        public static VaultGearRarity MYTHIC;

        public static void init() {
            MYTHIC = VaultGearRarityFactory.INSTANCE.create("MYTHIC", TextColor.m_131266_(12000284), 7, 6, 6, 6, 6, 6, 6, 6, 0, iskallia.vault.init.ModSounds.IDENTIFY_LEGENDARY, 16);
        }
}
