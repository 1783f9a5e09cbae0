/* Stand-in for the vhapi API mod: only what the mod uses; not shipped with the mod. */
package xyz.valvaria.vhapi.api.events.vault.impl.client;

import iskallia.vault.block.entity.CrystalWorkbenchWorkspace;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import net.minecraft.world.item.ItemStack;

public class SocketRefusalEvent {
    private final List<Consumer<Data>> listeners = new CopyOnWriteArrayList<>();

    public void register(Consumer<Data> listener) {
        listeners.add(listener);
    }

    public Data invoke(Data data) {
        for (Consumer<Data> listener : listeners) {
            listener.accept(data);
        }
        return data;
    }

    public static class Data {
        public final CrystalWorkbenchWorkspace.Socket socket;
        public final ItemStack item;
        public final ItemStack crystal;
        private String reason;

        public Data(CrystalWorkbenchWorkspace.Socket socket, ItemStack item, ItemStack crystal, String reason) {
            this.socket = socket;
            this.item = item;
            this.crystal = crystal;
            this.reason = reason;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }
}
