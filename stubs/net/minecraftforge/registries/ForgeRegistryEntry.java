/* Stand-in for Forge 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public abstract class ForgeRegistryEntry<V> {
    private ResourceLocation registryName;

    @SuppressWarnings("unchecked")
    public final V setRegistryName(ResourceLocation name) {
        if (registryName != null) {
            throw new IllegalStateException("Registry name already set to " + registryName + ", cannot set it to " + name);
        }
        this.registryName = name;
        return (V) this;
    }

    public final V setRegistryName(String modId, String name) {
        return setRegistryName(new ResourceLocation(modId, name));
    }

    public final ResourceLocation getRegistryName() {
        return registryName;
    }
}
