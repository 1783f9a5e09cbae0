/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.init;

import iskallia.vault.VaultMod;
import net.minecraft.resources.ResourceLocation;

public final class ModSlotIcons {
    public static final ResourceLocation CARD_UPGRADE_NO_ITEM = VaultMod.id("item/gui/slot/card_upgrade_no_item");
}
