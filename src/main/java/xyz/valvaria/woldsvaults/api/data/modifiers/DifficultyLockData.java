/*
 * Keeps one locked vault difficulty per player UUID as saved world data. get fetches or creates
 * the shared instance, load rebuilds the map from the DifficultyMap compound, and m_7176_ writes
 * it back under that same key; setDifficulty and removeDifficulty call m_77762_ after changing the
 * map.
 */
package xyz.valvaria.woldsvaults.api.data.modifiers;

import iskallia.vault.world.VaultDifficulty;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public class DifficultyLockData extends SavedData {
    private static final String DATA_NAME = "woldsVaults_DifficultyLockData";
    
    private final Map<UUID, VaultDifficulty> difficultyMap = new HashMap<>();
    
    public static DifficultyLockData get(ServerLevel world) {
        // Goes through the server from the given world rather than using that world directly, so
        // callers share the one instance stored under DATA_NAME.
        return world.m_142572_().m_129783_()
                   .m_8895_()
                   .m_164861_(DifficultyLockData::load, DifficultyLockData::new, DATA_NAME);
    }
    
    public static DifficultyLockData load(CompoundTag nbt) {
        DifficultyLockData data = new DifficultyLockData();
        CompoundTag mapTag = nbt.m_128469_("DifficultyMap");
        
        for (String key : mapTag.m_128431_()) {
            try {
                UUID playerId = UUID.fromString(key);
                // A key that is not a UUID, or a name matching no VaultDifficulty constant, throws
                // here; the catch drops only that entry instead of failing the whole load.
                VaultDifficulty difficulty = VaultDifficulty.valueOf(mapTag.m_128461_(key));
                data.difficultyMap.put(playerId, difficulty);
            } catch (Exception ignored) {
                // Skip invalid entries
            }
        }
        
        return data;
    }
    
    @Override
    public CompoundTag m_7176_(CompoundTag nbt) {
        CompoundTag mapTag = new CompoundTag();
        
        for (Map.Entry<UUID, VaultDifficulty> entry : difficultyMap.entrySet()) {
            // Stores the constant's name, which load turns back with valueOf, so renaming a
            // constant makes its saved entries get skipped.
            mapTag.m_128359_(entry.getKey().toString(), entry.getValue().name());
        }
        
        nbt.m_128365_("DifficultyMap", mapTag);
        return nbt;
    }
    
    public void setDifficulty(UUID playerId, VaultDifficulty difficulty) {
        difficultyMap.put(playerId, difficulty);
        m_77762_();
    }
    
    public VaultDifficulty getDifficulty(UUID playerId) {
        // Returns null for a player with no lock; hasDifficulty tells that apart.
        return difficultyMap.get(playerId);
    }
    
    public boolean hasDifficulty(UUID playerId) {
        return difficultyMap.containsKey(playerId);
    }
    
    public void removeDifficulty(UUID playerId) {
        // m_77762_ runs only when an entry existed, so removing an unknown player changes nothing.
        if (difficultyMap.remove(playerId) != null) {
            m_77762_();
        }
    }
}
