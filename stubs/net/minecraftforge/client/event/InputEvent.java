/* Stand-in for Forge 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {
    public static class ClickInputEvent extends InputEvent {
        private final int button;

        public ClickInputEvent(int button) {
            this.button = button;
        }

        public boolean isAttack() {
            return button == 0;
        }

        @Override
        public boolean isCancelable() {
            return true;
        }
    }
}
