/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.skill.base;

import com.google.gson.JsonObject;
import iskallia.vault.core.net.BitBuffer;
import java.util.Optional;
import net.minecraft.nbt.CompoundTag;

public abstract class LearnableSkill extends Skill {
    private static final String[] KEYS = {"unlockLevel", "learnPointCost", "regretPointCost", "tier"};
    private final int[] values = new int[KEYS.length];

    protected LearnableSkill(int unlockLevel, int learnPointCost, int regretPointCost) {
        values[0] = unlockLevel;
        values[1] = learnPointCost;
        values[2] = regretPointCost;
    }

    protected LearnableSkill() {
    }

    public boolean isUnlocked() {
        return values[3] > 0;
    }

    public void learn() {
        values[3]++;
    }

    @Override
    public void writeBits(BitBuffer buffer) {
        super.writeBits(buffer);
        for (int value : values) {
            buffer.writeInt(value);
        }
    }

    @Override
    public void readBits(BitBuffer buffer) {
        super.readBits(buffer);
        for (int i = 0; i < values.length; i++) {
            values[i] = buffer.readInt();
        }
    }

    @Override
    public Optional<CompoundTag> writeNbt() {
        return super.writeNbt().map(nbt -> {
            for (int i = 0; i < values.length; i++) {
                nbt.m_128405_(KEYS[i], values[i]);
            }
            return nbt;
        });
    }

    @Override
    public void readNbt(CompoundTag nbt) {
        super.readNbt(nbt);
        for (int i = 0; i < values.length; i++) {
            values[i] = nbt.m_128451_(KEYS[i]);
        }
    }

    @Override
    public Optional<JsonObject> writeJson() {
        return super.writeJson().map(json -> {
            for (int i = 0; i < values.length; i++) {
                json.addProperty(KEYS[i], values[i]);
            }
            return json;
        });
    }

    @Override
    public void readJson(JsonObject json) {
        super.readJson(json);
        for (int i = 0; i < values.length; i++) {
            values[i] = json.has(KEYS[i]) ? json.get(KEYS[i]).getAsInt() : values[i];
        }
    }
}
