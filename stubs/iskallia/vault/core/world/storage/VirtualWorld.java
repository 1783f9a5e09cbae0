/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.core.world.storage;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;

public class VirtualWorld extends ServerLevel {
    public VirtualWorld(MinecraftServer server) {
        super(server);
    }
}
