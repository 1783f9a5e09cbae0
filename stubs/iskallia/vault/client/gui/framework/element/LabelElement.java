/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.client.gui.framework.element;

import iskallia.vault.client.gui.framework.spatial.MutableSpatial;
import iskallia.vault.client.gui.framework.text.LabelTextStyle;
import net.minecraft.network.chat.Component;

public class LabelElement extends AbstractSpatialElement {
    public LabelElement(MutableSpatial position, Component text, LabelTextStyle style) {
        super(position);
    }
}
