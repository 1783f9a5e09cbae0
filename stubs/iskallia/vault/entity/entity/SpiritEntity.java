/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.entity.entity;

import com.mojang.authlib.GameProfile;
import java.util.Optional;
import java.util.UUID;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class SpiritEntity extends Entity {
    private UUID heroId;
    private GameProfile gameProfile;

    public SpiritEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    public Optional<GameProfile> getGameProfile() {
        return Optional.ofNullable(gameProfile);
    }

    public void setGameProfile(GameProfile gameProfile) {
        this.gameProfile = gameProfile;
    }

    public void teleportOut() {
        this.vehicle = null;
        this.removed = true;
    }
}
