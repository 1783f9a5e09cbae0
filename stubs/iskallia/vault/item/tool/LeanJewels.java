/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.item.tool;

import com.google.gson.JsonArray;
import iskallia.vault.gear.attribute.VaultGearAttribute;
import iskallia.vault.gear.attribute.VaultGearAttributeRegistry;
import iskallia.vault.gear.attribute.VaultGearModifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;
import net.minecraft.resources.ResourceLocation;

public final class LeanJewels {
    public static List<VaultGearModifier<?>> craftedAffix(JsonArray affixes) {
        List<Map.Entry<VaultGearAttribute<?>, Object>> rolls = new ArrayList<>();
        affixes.forEach(element -> Optional.of(element)
                .filter(e -> e.isJsonObject())
                .map(e -> e.getAsJsonObject())
                .filter(o -> o.has("attribute") && o.has("value"))
                .ifPresent(o -> Optional.of(o.get("attribute").getAsString())
                        .map(ResourceLocation::new)
                        .map(id -> VaultGearAttributeRegistry.getAttribute(id))
                        .ifPresent(attribute -> Optional.of(o.get("value"))
                                .filter(v -> v.isJsonPrimitive())
                                .map(v -> v.getAsJsonPrimitive())
                                .map(p -> p.isBoolean() ? (Object) p.getAsBoolean()
                                        : p.getAsString().contains(".") ? (Object) p.getAsFloat() : (Object) p.getAsInt())
                                .ifPresent(value -> rolls.add(Map.entry(attribute, value))))));
        return rolls.stream()
                .map(roll -> VaultGearModifier.cast(roll.getKey(), roll.getValue()))
                .collect(Collectors.toList());
    }
}
