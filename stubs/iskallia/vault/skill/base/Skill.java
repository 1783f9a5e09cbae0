/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.skill.base;

import com.google.gson.JsonObject;
import iskallia.vault.core.net.BitBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Optional;
import java.util.UUID;
import net.minecraft.nbt.CompoundTag;

public abstract class Skill {
    private String id = "";
    private String name = "";

    public String getName() {
        return name;
    }

    public UUID getUuid() {
        return UUID.nameUUIDFromBytes(id.getBytes(StandardCharsets.UTF_8));
    }

    public void writeBits(BitBuffer buffer) {
        buffer.writeString(id);
        buffer.writeString(name);
    }

    public void readBits(BitBuffer buffer) {
        id = buffer.readString();
        name = buffer.readString();
    }

    public Optional<CompoundTag> writeNbt() {
        CompoundTag nbt = new CompoundTag();
        nbt.m_128359_("id", id);
        nbt.m_128359_("name", name);
        return Optional.of(nbt);
    }

    public void readNbt(CompoundTag nbt) {
        id = nbt.m_128461_("id");
        name = nbt.m_128461_("name");
    }

    public Optional<JsonObject> writeJson() {
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        json.addProperty("name", name);
        return Optional.of(json);
    }

    public void readJson(JsonObject json) {
        id = json.has("id") ? json.get("id").getAsString() : id;
        name = json.has("name") ? json.get("name").getAsString() : name;
    }
}
