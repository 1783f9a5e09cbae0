/* Stand-in for the vhapi API mod: only what the mod uses; not shipped with the mod. */
package xyz.valvaria.vhapi.api.datagen.gen;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Consumer;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.world.level.ItemLike;

/** Writes loot tables as data/MODID/loot_tables/NAME.json: {"levels": [{"level": L, "pool": [entry...]}]}, a pool applying from its level on. */
public abstract class AbstractLootTableProvider implements DataProvider {
    private final DataGenerator generator;
    private final String modId;
    private final Map<String, JsonArray> tables = new TreeMap<>();

    protected AbstractLootTableProvider(DataGenerator generator, String modId) {
        this.generator = generator;
        this.modId = modId;
    }

    protected abstract void registerTables();

    protected PoolBuilder pool(String table, int level) {
        PoolBuilder pool = new PoolBuilder();
        JsonObject entry = new JsonObject();
        entry.addProperty("level", level);
        entry.add("pool", pool.json);
        tables.computeIfAbsent(table, name -> new JsonArray()).add(entry);
        return pool;
    }

    @Override
    public void m_6865_() throws IOException {
        registerTables();
        for (Map.Entry<String, JsonArray> table : tables.entrySet()) {
            Path file = generator.m_123916_().resolve("data/" + modId + "/loot_tables/" + table.getKey() + ".json");
            JsonObject json = new JsonObject();
            json.add("levels", table.getValue());
            Files.createDirectories(file.getParent());
            Files.writeString(file, new GsonBuilder().setPrettyPrinting().create().toJson(json));
        }
    }

    public static class PoolBuilder {
        private final JsonArray json = new JsonArray();

        public PoolBuilder item(int weight, ItemLike item, int minCount, int maxCount) {
            return itemSnbt(weight, item, minCount, maxCount, null);
        }

        public PoolBuilder itemNbt(int weight, ItemLike item, int minCount, int maxCount, Consumer<NbtWriter> nbt) {
            JsonObject tag = new JsonObject();
            nbt.accept(tag::addProperty);
            return itemSnbt(weight, item, minCount, maxCount, tag.toString());
        }

        public PoolBuilder itemSnbt(int weight, ItemLike item, int minCount, int maxCount, String snbt) {
            JsonObject entry = new JsonObject();
            entry.addProperty("item", item.m_5456_().getRegistryName().toString());
            entry.addProperty("weight", weight);
            JsonObject count = new JsonObject();
            count.addProperty("min", minCount);
            count.addProperty("max", maxCount);
            entry.add("count", count);
            if (snbt != null) {
                entry.addProperty("nbt", snbt);
            }
            json.add(entry);
            return this;
        }
    }

    public interface NbtWriter {
        void put(String key, String value);
    }
}
