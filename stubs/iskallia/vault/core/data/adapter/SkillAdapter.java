/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.core.data.adapter;

import com.google.gson.JsonObject;
import iskallia.vault.core.net.BitBuffer;
import iskallia.vault.skill.base.Skill;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Supplier;
import net.minecraft.nbt.CompoundTag;

public final class SkillAdapter {
    private final Map<String, Supplier<? extends Skill>> suppliers = new HashMap<>();
    private final Map<Class<?>, String> ids = new HashMap<>();

    public <T extends Skill> void register(String id, Class<T> type, Supplier<T> supplier) {
        suppliers.put(id, supplier);
        ids.put(type, id);
    }

    public Set<String> getIds() {
        return suppliers.keySet();
    }

    private Optional<Skill> create(String id) {
        return Optional.ofNullable(suppliers.get(id)).map(Supplier::get);
    }

    public void writeBits(Skill skill, BitBuffer buffer) {
        buffer.writeString(ids.get(skill.getClass()));
        skill.writeBits(buffer);
    }

    public Optional<Skill> readBits(BitBuffer buffer) {
        return create(buffer.readString()).map(skill -> {
            skill.readBits(buffer);
            return skill;
        });
    }

    public Optional<CompoundTag> writeNbt(Skill skill) {
        return skill.writeNbt().map(nbt -> {
            nbt.m_128359_("type", ids.get(skill.getClass()));
            return nbt;
        });
    }

    public Optional<Skill> readNbt(CompoundTag nbt) {
        return create(nbt.m_128461_("type")).map(skill -> {
            skill.readNbt(nbt);
            return skill;
        });
    }

    public Optional<JsonObject> writeJson(Skill skill) {
        return skill.writeJson().map(json -> {
            json.addProperty("type", ids.get(skill.getClass()));
            return json;
        });
    }

    public Optional<Skill> readJson(JsonObject json) {
        return create(json.get("type").getAsString()).map(skill -> {
            skill.readJson(json);
            return skill;
        });
    }
}
