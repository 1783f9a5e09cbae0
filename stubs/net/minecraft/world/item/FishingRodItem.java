/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.level.Level;

public class FishingRodItem extends Item {
    public FishingRodItem(Item.Properties properties) {
        super(properties);
    }

    /** Casts the hook, or reels it in when one is out; the hook entity exists on the server only. */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        if (!level.f_46443_) {
            if (player.f_36083_ != null) {
                level.entities.remove(player.f_36083_);
                player.f_36083_ = null;
            } else {
                level.m_7967_(new FishingHook(player, level, 0, 0));
            }
        }
        return InteractionResultHolder.m_19092_(hand == InteractionHand.MAIN_HAND ? player.m_21205_() : player.m_21206_(), level.f_46443_);
    }
}
