/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraft.core;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;

public class Registry<T> {
    public static final ResourceKey<Registry<EntityType<?>>> f_122903_ = new ResourceKey<>(new ResourceLocation("entity_type"));
    /**
     * Starts empty in this stub, unlike Minecraft, where this registry holds every vanilla entity
     * type.
     */
    public static final Registry<EntityType<?>> f_122826_ = new Registry<>();

    private final Map<ResourceLocation, Holder.Reference<T>> byKey = new HashMap<>();
    private final Map<TagKey<T>, HolderSet.Named<T>> tags = new HashMap<>();

    public T register(ResourceLocation id, T value) {
        holder(id).value = value;
        return value;
    }

    public void bindTag(TagKey<T> key, List<ResourceLocation> ids) {
        tags.put(key, new HolderSet.Named<>(ids.stream().<Holder<T>>map(this::holder).toList()));
    }

    public Optional<HolderSet.Named<T>> m_203431_(TagKey<T> key) {
        return Optional.ofNullable(tags.get(key));
    }

    private Holder.Reference<T> holder(ResourceLocation id) {
        return byKey.computeIfAbsent(id, k -> new Holder.Reference<>());
    }
}
