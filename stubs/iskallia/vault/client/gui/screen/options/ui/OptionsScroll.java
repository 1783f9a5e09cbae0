/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.client.gui.screen.options.ui;

public class OptionsScroll {
    private float max;
    private float target;
    private float shown;

    public void update(float maxScroll, float deltaSeconds) {
        this.max = Math.max(0.0F, maxScroll);
        this.target = Math.min(this.target, this.max);
        this.shown += (this.target - this.shown) * Math.min(1.0F, deltaSeconds * 12.0F);
        if (Math.abs(this.target - this.shown) < 0.01F) {
            this.shown = this.target;
        }
    }

    public void scrollBy(int delta) {
        this.target = Math.max(0.0F, Math.min(this.max, this.target + delta));
    }

    public float shown() {
        return this.shown;
    }
}
