/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {
    public final Attribute attribute;
    public final Map<UUID, AttributeModifier> modifiers = new HashMap<>();

    public AttributeInstance(Attribute attribute) {
        this.attribute = attribute;
    }

    public void m_22120_(UUID id) {
        modifiers.remove(id);
    }
}
