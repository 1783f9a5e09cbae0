/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.core.data.adapter;

import com.google.gson.JsonPrimitive;
import iskallia.vault.gear.attribute.VaultGearAttribute;
import iskallia.vault.gear.attribute.VaultGearAttributeRegistry;
import java.util.function.Function;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.NumericTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.ForgeRegistries;

public final class Adapters {
    public static final SkillAdapter SKILL = new SkillAdapter();

    public static final SimpleAdapter<Integer> INT = new SimpleAdapter<>(
            (value, buffer) -> buffer.writeInt(value), buffer -> buffer.readInt(),
            IntTag::new, tag -> tag instanceof NumericTag n ? n.getAsInt() : null,
            JsonPrimitive::new, json -> json.isJsonPrimitive() ? json.getAsInt() : null);

    public static final SimpleAdapter<Integer> INT_SEGMENTED_3 = new SimpleAdapter<>(
            (value, buffer) -> buffer.writeIntSegmented(value, 3), buffer -> buffer.readIntSegmented(3),
            IntTag::new, tag -> tag instanceof NumericTag n ? n.getAsInt() : null,
            JsonPrimitive::new, json -> json.isJsonPrimitive() ? json.getAsInt() : null);

    public static final SimpleAdapter<Double> DOUBLE = new SimpleAdapter<>(
            (value, buffer) -> buffer.writeDouble(value), buffer -> buffer.readDouble(),
            value -> new StringTag(Double.toString(value)),
            tag -> tag instanceof StringTag s ? Double.valueOf(s.getAsString())
                    : tag instanceof NumericTag n ? Double.valueOf(n.getAsFloat()) : null,
            JsonPrimitive::new, json -> json.isJsonPrimitive() ? json.getAsDouble() : null);

    public static final SimpleAdapter<MobEffect> EFFECT = registry(
            ForgeRegistries.MOB_EFFECTS::getKey, ForgeRegistries.MOB_EFFECTS::getValue);

    public static final SimpleAdapter<VaultGearAttribute<?>> GEAR_ATTRIBUTE = registry(
            VaultGearAttribute::getRegistryName, VaultGearAttributeRegistry::getAttribute);

    private static <T> SimpleAdapter<T> registry(Function<T, ResourceLocation> key, Function<ResourceLocation, T> lookup) {
        return new SimpleAdapter<>(
                (value, buffer) -> buffer.writeIdentifier(key.apply(value)), buffer -> lookup.apply(buffer.readIdentifier()),
                value -> new StringTag(key.apply(value).toString()),
                tag -> tag instanceof StringTag s ? lookup.apply(new ResourceLocation(s.getAsString())) : null,
                value -> new JsonPrimitive(key.apply(value).toString()),
                json -> json.isJsonPrimitive() ? lookup.apply(new ResourceLocation(json.getAsString())) : null);
    }
}
