/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
    private final UUID id;
    public final String name;
    public final double amount;

    public AttributeModifier(UUID id, String name, double amount) {
        this.id = id;
        this.name = name;
        this.amount = amount;
    }

    public UUID m_22209_() {
        return id;
    }
}
