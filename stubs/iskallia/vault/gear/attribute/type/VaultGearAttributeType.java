/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.gear.attribute.type;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import iskallia.vault.core.net.BitBuffer;
import java.util.function.BiConsumer;
import java.util.function.Function;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;

public class VaultGearAttributeType<T> {
    public static final Gson GSON = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

    private final Function<Tag, T> nbtReader;
    private final Function<T, ? extends Tag> nbtWriter;

    private VaultGearAttributeType(Function<Tag, T> nbtReader, Function<T, ? extends Tag> nbtWriter) {
        this.nbtReader = nbtReader;
        this.nbtWriter = nbtWriter;
    }

    public static <T> VaultGearAttributeType<T> of(BiConsumer<BitBuffer, T> bitWriter, Function<BitBuffer, T> bitReader,
                                                   BiConsumer<FriendlyByteBuf, T> netWriter, Function<FriendlyByteBuf, T> netReader,
                                                   Function<T, JsonElement> jsonWriter, Function<Tag, T> nbtReader,
                                                   Function<T, ? extends Tag> nbtWriter) {
        return new VaultGearAttributeType<>(nbtReader, nbtWriter);
    }

    public T readNbt(Tag tag) {
        return nbtReader.apply(tag);
    }

    @SuppressWarnings("unchecked")
    public T cast(Object value) {
        return readNbt(nbtWriter.apply((T) value));
    }
}
