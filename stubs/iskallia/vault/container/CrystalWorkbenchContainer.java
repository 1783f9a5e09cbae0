/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.container;

import iskallia.vault.block.entity.CrystalWorkbenchWorkspace;
import iskallia.vault.block.entity.CrystalWorkbenchWorkspace.Socket;
import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class CrystalWorkbenchContainer extends AbstractContainerMenu {
    private final CrystalWorkbenchWorkspace workspace;

    protected CrystalWorkbenchContainer(int containerId, CrystalWorkbenchWorkspace workspace) {
        super(null, containerId);
        this.workspace = workspace;
    }

    public static Map<Socket, int[]> socketPositions() {
        Map<Socket, int[]> positions = new EnumMap<>(Socket.class);
        positions.put(Socket.SEAL, new int[]{80, 12});
        positions.put(Socket.AUGMENT, new int[]{44, 33});
        positions.put(Socket.OBJECTIVE_MODIFIER, new int[]{116, 33});
        positions.put(Socket.CAPSTONE, new int[]{62, 54});
        positions.put(Socket.SIGIL, new int[]{98, 54});
        return positions;
    }

    public static ResourceLocation socketIcon(Socket socket) {
        return ResourceLocation.parse("the_vault:item/gui/empty_" + socket.name().toLowerCase(Locale.ROOT));
    }

    public void useWhatWentOn() {
        for (Socket socket : Socket.values()) {
            if (!this.workspace.socket(socket).m_41619_()) {
                this.workspace.removeItem(socket.slot(), 1);
            }
        }
    }
}
