/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.client.gui.screen.block.crystal;

import iskallia.vault.block.entity.CrystalWorkbenchWorkspace;
import iskallia.vault.block.entity.CrystalWorkbenchWorkspace.Socket;
import iskallia.vault.client.gui.screen.options.ui.OptionsCanvas;
import iskallia.vault.container.CrystalWorkbenchContainer;
import iskallia.vault.item.crystal.CrystalData;
import iskallia.vault.world.theme.ThemeSeries;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class CrystalModifyTab {
    public static final Map<Item, Integer> NAME_COLOURS = new HashMap<>();
    private static final Map<Socket, String> EMPTY_SOCKET_TEXT = new EnumMap<>(Socket.class);

    static {
        EMPTY_SOCKET_TEXT.put(Socket.SEAL, "Insert a seal");
        EMPTY_SOCKET_TEXT.put(Socket.AUGMENT, "Insert an augment");
        EMPTY_SOCKET_TEXT.put(Socket.OBJECTIVE_MODIFIER, "Insert a modifier");
        EMPTY_SOCKET_TEXT.put(Socket.CAPSTONE, "Insert a capstone");
        EMPTY_SOCKET_TEXT.put(Socket.SIGIL, "Insert a sigil");
    }

    private final OptionsCanvas canvas;
    private final CrystalWorkbenchWorkspace workspace;

    public CrystalModifyTab(OptionsCanvas canvas, CrystalWorkbenchWorkspace workspace) {
        this.canvas = canvas;
        this.workspace = workspace;
    }

    public void draw(CrystalData shown, long frame) {
        for (Map.Entry<Socket, int[]> entry : CrystalWorkbenchContainer.socketPositions().entrySet()) {
            Socket socket = entry.getKey();
            ItemStack stack = this.workspace.socket(socket);
            float x = entry.getValue()[0];
            float y = entry.getValue()[1];
            if (stack.m_41619_()) {
                this.canvas.text(EMPTY_SOCKET_TEXT.getOrDefault(socket, ""), x, y + 20.0F, 0x808080, false);
            } else {
                this.canvas.fill(x, y, 16.0F, 16.0F, 0xFF000000 | socketColour(socket, stack, shown));
            }
        }
        this.drawGodSocket(80.0F, 33.0F);
    }

    private static int nameColour(ItemStack stack) {
        return stack.m_41619_() ? 0xFFFFFF : NAME_COLOURS.getOrDefault(stack.m_41720_(), 0xFFFFFF);
    }

    private static int socketColour(Socket socket, ItemStack stack, CrystalData shown) {
        int named = nameColour(stack);
        if (socket == Socket.SEAL) {
            return shown == null ? 0xFFAA00 : shown.getObjective().getColor(0.0F).orElse(0xFFAA00);
        }
        if (socket == Socket.AUGMENT && shown != null) {
            return ThemeSeries.ofCrystal(shown).map(ThemeSeries::color).orElse(named);
        }
        return named;
    }

    private void drawGodSocket(float x, float y) {
        this.canvas.fill(x, y, 18.0F, 18.0F, 0xFF7F00FF);
    }
}
