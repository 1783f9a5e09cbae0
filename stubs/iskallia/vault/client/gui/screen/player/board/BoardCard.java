/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.client.gui.screen.player.board;

import java.util.ArrayList;
import java.util.List;

public class BoardCard {
    private static final int WRAP_CHARS = 40;

    public record Line(String text, int rgb, boolean title) {
    }

    private final long openedAtMs;
    private final List<Line> lines = new ArrayList<>();

    public BoardCard(long openedAtMs) {
        this.openedAtMs = openedAtMs;
    }

    public void addTitle(String text, int rgb) {
        this.lines.add(new Line(text, rgb, true));
    }

    public void addLine(String text, int rgb) {
        this.lines.add(new Line(text, rgb, false));
    }

    public void addSeparator() {
        this.lines.add(new Line("", 0, false));
    }

    public void addWrapped(String text, int rgb) {
        StringBuilder line = new StringBuilder();
        for (String word : text.split(" ")) {
            if (line.length() > 0 && line.length() + 1 + word.length() > WRAP_CHARS) {
                this.addLine(line.toString(), rgb);
                line.setLength(0);
            }
            if (line.length() > 0) {
                line.append(' ');
            }
            line.append(word);
        }
        if (line.length() > 0) {
            this.addLine(line.toString(), rgb);
        }
    }
}
