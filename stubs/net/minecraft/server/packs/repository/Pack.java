/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraft.server.packs.repository;

import java.util.function.Supplier;
import net.minecraft.server.packs.PackResources;

public class Pack {
    private final String id;
    private final boolean required;
    private final Supplier<PackResources> resources;
    private final Position position;
    private final PackSource source;

    public Pack(String id, boolean required, Supplier<PackResources> resources, Position position, PackSource source) {
        this.id = id;
        this.required = required;
        this.resources = resources;
        this.position = position;
        this.source = source;
    }

    public String m_10446_() {
        return id;
    }

    public PackResources m_10445_() {
        return resources.get();
    }

    public Position m_10449_() {
        return position;
    }

    /**
     * Never reads pack metadata, where Minecraft reads it from the resources and gives null when
     * it is missing.
     */
    public static Pack m_10430_(String id, boolean required, Supplier<PackResources> resources, PackConstructor constructor, Position position, PackSource source) {
        return constructor.create(id, required, resources, position, source);
    }

    public enum Position {
        TOP
    }

    @FunctionalInterface
    public interface PackConstructor {
        Pack create(String id, boolean required, Supplier<PackResources> resources, Position position, PackSource source);
    }
}
