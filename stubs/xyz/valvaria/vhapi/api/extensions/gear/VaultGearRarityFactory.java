/* Stand-in for the vhapi API mod: only what the mod uses; not shipped with the mod. */
package xyz.valvaria.vhapi.api.extensions.gear;

import iskallia.vault.gear.VaultGearRarity;
import net.minecraft.network.chat.TextColor;
import net.minecraft.sounds.SoundEvent;
import xyz.valvaria.vhapi.api.extensions.EnumExtender;

public class VaultGearRarityFactory {
    public static final VaultGearRarityFactory INSTANCE = new VaultGearRarityFactory();

    public VaultGearRarity create(String name, TextColor color, int n1, int n2, int n3, int n4, int n5, int n6,
                                  int n7, int n8, int n9, SoundEvent identifySound, int n10) {
        return EnumExtender.extend(VaultGearRarity.class, name, color, n1, n2, n3, n4, n5, n6, n7, n8, n9, identifySound, n10);
    }
}
