/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.init;

import iskallia.vault.VaultMod;
import net.minecraft.sounds.SoundEvent;

public final class ModSounds {
    public static final SoundEvent IDENTIFY_LEGENDARY = new SoundEvent(VaultMod.id("identify_legendary"));
}
