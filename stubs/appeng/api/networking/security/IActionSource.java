/* Stand-in for AE2: only what the mod uses; not shipped with the mod. */
package appeng.api.networking.security;

import java.util.Optional;
import net.minecraft.world.entity.player.Player;

public interface IActionSource {
    Optional<Player> player();

    static IActionSource ofPlayer(Player player) {
        return () -> Optional.of(player);
    }
}
