/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.core.data.adapter;

import com.google.gson.JsonElement;
import iskallia.vault.core.net.BitBuffer;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import javax.annotation.Nullable;
import net.minecraft.nbt.Tag;

public final class SimpleAdapter<T> {
    private final BiConsumer<T, BitBuffer> bitWriter;
    private final Function<BitBuffer, T> bitReader;
    private final Function<T, Tag> nbtWriter;
    private final Function<Tag, T> nbtReader;
    private final Function<T, JsonElement> jsonWriter;
    private final Function<JsonElement, T> jsonReader;

    public SimpleAdapter(BiConsumer<T, BitBuffer> bitWriter, Function<BitBuffer, T> bitReader,
                         Function<T, Tag> nbtWriter, Function<Tag, T> nbtReader,
                         Function<T, JsonElement> jsonWriter, Function<JsonElement, T> jsonReader) {
        this.bitWriter = bitWriter;
        this.bitReader = bitReader;
        this.nbtWriter = nbtWriter;
        this.nbtReader = nbtReader;
        this.jsonWriter = jsonWriter;
        this.jsonReader = jsonReader;
    }

    public void writeBits(@Nullable T value, BitBuffer buffer) {
        buffer.writeBoolean(value != null);
        if (value != null) {
            bitWriter.accept(value, buffer);
        }
    }

    public Optional<T> readBits(BitBuffer buffer) {
        return buffer.readBoolean() ? Optional.ofNullable(bitReader.apply(buffer)) : Optional.empty();
    }

    public Optional<Tag> writeNbt(@Nullable T value) {
        return value == null ? Optional.empty() : Optional.ofNullable(nbtWriter.apply(value));
    }

    public Optional<T> readNbt(@Nullable Tag tag) {
        return tag == null ? Optional.empty() : Optional.ofNullable(nbtReader.apply(tag));
    }

    public Optional<JsonElement> writeJson(@Nullable T value) {
        return value == null ? Optional.empty() : Optional.ofNullable(jsonWriter.apply(value));
    }

    public Optional<T> readJson(@Nullable JsonElement json) {
        return json == null || json.isJsonNull() ? Optional.empty() : Optional.ofNullable(jsonReader.apply(json));
    }
}
