/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.container.crystal;

import iskallia.vault.block.entity.CrystalWorkbenchWorkspace;
import iskallia.vault.block.entity.CrystalWorkbenchWorkspace.Socket;
import iskallia.vault.recipe.anvil.AnvilExecutor;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class CrystalWorkbenchPreview {
    public record SocketState(boolean occupied, boolean fits, String reason) {
        public static final SocketState EMPTY = new SocketState(false, false, "");
    }

    public record Report(boolean hasCrystal, boolean changed, List<SocketState> sockets, List<String> rows, int cursesAdded) {
    }

    public record Outcome(ItemStack result, List<ItemStack> extras, Report report) {
    }

    public static Outcome compute(Player player, CrystalWorkbenchWorkspace workspace) {
        ItemStack crystal = workspace.crystal();
        SocketState[] states = new SocketState[Socket.values().length];
        ItemStack result = crystal.m_41777_();
        List<ItemStack> extras = new ArrayList<>();
        List<String> rows = new ArrayList<>();
        for (Socket socket : EnumSet.range(Socket.SEAL, Socket.SIGIL)) {
            ItemStack item = workspace.socket(socket);
            if (item.m_41619_()) {
                states[socket.ordinal()] = SocketState.EMPTY;
                continue;
            }
            Optional<AnvilExecutor.Application> application = crystal.m_41619_() ? Optional.empty() : AnvilExecutor.applyOnce(player, result, item);
            if (application.isPresent()) {
                result = application.get().output();
                extras.addAll(application.get().extras());
                rows.add(socket.name());
                states[socket.ordinal()] = new SocketState(true, true, "");
            } else {
                states[socket.ordinal()] = new SocketState(true, false, socketRefusalReason(socket, item, crystal));
            }
        }
        Report report = new Report(!crystal.m_41619_(), !rows.isEmpty(), List.of(states), rows, 0);
        return new Outcome(rows.isEmpty() ? ItemStack.f_41583_ : result, extras, report);
    }

    public static String socketRefusalReason(Socket socket, ItemStack item, ItemStack crystal) {
        if (crystal.m_41619_()) {
            return "Insert a crystal first";
        }
        return "This item doesn't fit in the " + socket.name().toLowerCase(Locale.ROOT).replace('_', ' ') + " socket";
    }
}
