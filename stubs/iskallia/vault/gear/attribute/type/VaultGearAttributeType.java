/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.gear.attribute.type;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import io.netty.buffer.ByteBuf;
import iskallia.vault.core.net.BitBuffer;
import iskallia.vault.gear.attribute.VaultGearAttribute;
import java.util.function.BiConsumer;
import java.util.function.Function;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.NumericTag;
import net.minecraft.nbt.Tag;

public class VaultGearAttributeType<T> {
    public static final Gson GSON = new GsonBuilder().registerTypeHierarchyAdapter(VaultGearAttribute.class,
            (JsonSerializer<VaultGearAttribute<?>>) (attribute, type, context) -> new JsonPrimitive(attribute.getRegistryName().toString())).create();

    private final BiConsumer<BitBuffer, T> bitWriter;
    private final Function<BitBuffer, T> bitReader;
    private final BiConsumer<ByteBuf, T> netWriter;
    private final Function<ByteBuf, T> netReader;
    private final Function<T, JsonElement> jsonWriter;
    private final Function<Tag, T> nbtReader;
    private final Function<T, ? extends Tag> nbtWriter;

    private VaultGearAttributeType(BiConsumer<BitBuffer, T> bitWriter, Function<BitBuffer, T> bitReader, BiConsumer<ByteBuf, T> netWriter,
                                   Function<ByteBuf, T> netReader, Function<T, JsonElement> jsonWriter, Function<Tag, T> nbtReader,
                                   Function<T, ? extends Tag> nbtWriter) {
        this.bitWriter = bitWriter;
        this.bitReader = bitReader;
        this.netWriter = netWriter;
        this.netReader = netReader;
        this.jsonWriter = jsonWriter;
        this.nbtReader = nbtReader;
        this.nbtWriter = nbtWriter;
    }

    public static <T> VaultGearAttributeType<T> of(BiConsumer<BitBuffer, T> bitWriter, Function<BitBuffer, T> bitReader,
                                                   BiConsumer<ByteBuf, T> netWriter, Function<ByteBuf, T> netReader,
                                                   Function<T, JsonElement> jsonWriter, Function<Tag, T> nbtReader,
                                                   Function<T, ? extends Tag> nbtWriter) {
        return new VaultGearAttributeType<>(bitWriter, bitReader, netWriter, netReader, jsonWriter, nbtReader, nbtWriter);
    }

    public static VaultGearAttributeType<Float> floatType() {
        return of(BitBuffer::writeFloat, BitBuffer::readFloat, ByteBuf::writeFloat, ByteBuf::readFloat, JsonPrimitive::new,
                tag -> ((NumericTag) tag).getAsFloat(), FloatTag::new);
    }

    public static VaultGearAttributeType<Integer> intType() {
        return of(BitBuffer::writeInt, BitBuffer::readInt, ByteBuf::writeInt, ByteBuf::readInt, JsonPrimitive::new,
                tag -> ((NumericTag) tag).getAsInt(), IntTag::new);
    }

    public void writeBits(BitBuffer buffer, T value) {
        bitWriter.accept(buffer, value);
    }

    public T readBits(BitBuffer buffer) {
        return bitReader.apply(buffer);
    }

    public void netWrite(ByteBuf buffer, T value) {
        netWriter.accept(buffer, value);
    }

    public T netRead(ByteBuf buffer) {
        return netReader.apply(buffer);
    }

    public JsonElement serialize(T value) {
        return jsonWriter.apply(value);
    }

    public T readNbt(Tag tag) {
        return nbtReader.apply(tag);
    }

    public Tag writeNbt(T value) {
        return nbtWriter.apply(value);
    }

    @SuppressWarnings("unchecked")
    public T cast(Object value) {
        return readNbt(writeNbt((T) value));
    }
}
