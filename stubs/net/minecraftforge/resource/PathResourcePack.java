/* Stand-in for Forge 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraftforge.resource;

import java.nio.file.Path;
import net.minecraft.server.packs.PackResources;

public class PathResourcePack implements PackResources {
    private final String packName;
    private final Path source;

    public PathResourcePack(String packName, Path source) {
        this.packName = packName;
        this.source = source;
    }

    public Path getSource() {
        return source;
    }
}
