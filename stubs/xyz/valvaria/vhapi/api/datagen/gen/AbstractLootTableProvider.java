/* Stand-in for the vhapi API mod: only what the mod uses; not shipped with the mod. */
package xyz.valvaria.vhapi.api.datagen.gen;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.world.level.ItemLike;

public abstract class AbstractLootTableProvider {
    public static class PoolBuilder {
        public final List<Entry> entries = new ArrayList<>();

        public PoolBuilder item(int weight, ItemLike item, int minCount, int maxCount) {
            return itemSnbt(weight, item, minCount, maxCount, null);
        }

        public PoolBuilder itemNbt(int weight, ItemLike item, int minCount, int maxCount, Consumer<NbtWriter> nbt) {
            JsonObject tag = new JsonObject();
            nbt.accept(tag::addProperty);
            return itemSnbt(weight, item, minCount, maxCount, tag.toString());
        }

        public PoolBuilder itemSnbt(int weight, ItemLike item, int minCount, int maxCount, String snbt) {
            entries.add(new Entry(weight, item, minCount, maxCount, snbt));
            return this;
        }
    }

    public record Entry(int weight, ItemLike item, int minCount, int maxCount, String snbt) {
    }

    public interface NbtWriter {
        void put(String key, String value);
    }
}
