/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.gear;

import net.minecraft.network.chat.TextColor;
import net.minecraft.sounds.SoundEvent;

public enum VaultGearRarity {
    ;

    public final TextColor color;
    public final int[] values;
    public final SoundEvent identifySound;
    public final int order;

    VaultGearRarity(TextColor color, int v1, int v2, int v3, int v4, int v5, int v6, int v7, int v8, int v9,
                    SoundEvent identifySound, int order) {
        this.color = color;
        this.values = new int[] {v1, v2, v3, v4, v5, v6, v7, v8, v9};
        this.identifySound = identifySound;
        this.order = order;
    }
}
