/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class FishingHook extends Entity {
    private static final EntityType<FishingHook> TYPE = new EntityType<>(FishingHook::new);
    public Entity hookedIn;

    public FishingHook(Player player, Level level, int luck, int lureSpeed) {
        // This stub ignores luck and lure speed and leaves the hook unpositioned and motionless.
        this(TYPE, level);
        player.f_36083_ = this;
    }

    public FishingHook(EntityType<? extends FishingHook> type, Level level) {
        super(type, level);
    }

    public Entity m_37170_() {
        return hookedIn;
    }
}
