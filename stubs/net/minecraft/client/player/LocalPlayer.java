/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraft.client.player;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LocalPlayer extends AbstractClientPlayer {
    private static final EntityType<LocalPlayer> TYPE = new EntityType<>((type, level) -> new LocalPlayer(level));

    public LocalPlayer(Level level) {
        super(TYPE, level);
    }
}
