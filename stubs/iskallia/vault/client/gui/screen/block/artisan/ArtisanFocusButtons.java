/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.client.gui.screen.block.artisan;

import iskallia.vault.client.gui.screen.options.ui.IconLook;
import iskallia.vault.client.gui.screen.options.ui.OptionsCanvas;
import iskallia.vault.client.gui.screen.options.ui.OptionsInput;
import iskallia.vault.gear.modification.ArtisanActions;
import iskallia.vault.gear.modification.GearModification;
import java.util.List;

public class ArtisanFocusButtons {
    public interface Host {
        ArtisanActionState stateOf(GearModification modification);
    }

    private final OptionsCanvas canvas;
    private final OptionsInput input;

    public ArtisanFocusButtons(OptionsCanvas canvas, OptionsInput input) {
        this.canvas = canvas;
        this.input = input;
    }

    public void draw(Host host, long now) {
        List<ArtisanActions.Action> buttons = ArtisanActions.buttons();
        for (int i = 0; i < buttons.size(); i++) {
            ArtisanActionState state = host.stateOf(buttons.get(i).modification());
            if (state != null) {
                this.drawButton(host, state, 8.0F + i % 6 * 26.0F, 20.0F + i / 6 * 26.0F, now);
            }
        }
    }

    private void drawButton(Host host, ArtisanActionState state, float x, float y, long now) {
        boolean available = state.usable() && !state.blocked();
        this.canvas.fill(x, y, 22.0F, 22.0F, available ? 0xFF3C3C3C : 0xFF5A1E1E);
        this.canvas.item(state.material(), x + 3.0F, y + 3.0F, 16.0F, IconLook.availableIf(available));
        this.input.hit(this.canvas, "artisan:focus:" + state.id(), x, y, 22.0F, 22.0F);
    }
}
