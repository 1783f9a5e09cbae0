/*
 * Checks that DifficultyLockData is one instance per server, that a saved entry outlives a
 * restart, and that invalid map entries do not survive loading.
 */
package xyz.valvaria.woldsvaults.api.data.modifiers;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;

import org.junit.jupiter.api.Test;

import xyz.valvaria.woldsvaults.TestGame;

import static iskallia.vault.world.VaultDifficulty.HARD;
import static org.junit.jupiter.api.Assertions.*;

class DifficultyLockDataTest {
    @Test
    void lockedDifficultiesAreSharedAndSurviveSaving() {
        var data = DifficultyLockData.get(TestGame.overworld());
        // A new ServerLevel on the started server yields the same data object, so levels share it.
        assertSame(data, DifficultyLockData.get(new ServerLevel(TestGame.start())));
        var player = UUID.randomUUID();
        data.setDifficulty(player, HARD);
        var storage = TestGame.overworld().m_8895_();
        // The save captures HARD before removal, so the stored copy still has the player after
        // removeDifficulty.
        storage.m_78151_();
        data.removeDifficulty(player);
        assertFalse(data.hasDifficulty(player));
        var map = storage.savedFiles.get("woldsVaults_DifficultyLockData").m_128469_("data").m_128469_("DifficultyMap");
        // One key is not a UUID and one value is not a difficulty; after loading, the saved map
        // holds only 1 entry, the player's.
        map.m_128359_("not-a-uuid", "EASY");
        map.m_128359_(UUID.randomUUID().toString(), "IMPOSSIBLE");
        var restarted = new MinecraftServer();
        restarted.m_129783_().m_8895_().savedFiles.putAll(storage.savedFiles);
        var loaded = DifficultyLockData.get(restarted.m_129783_());
        assertEquals(HARD, loaded.getDifficulty(player));
        assertEquals(1, loaded.m_7176_(new CompoundTag()).m_128469_("DifficultyMap").m_128431_().size());
        loaded.removeDifficulty(UUID.randomUUID());
        // Removing an id that was never present leaves m_77764_ false.
        assertFalse(loaded.m_77764_());
    }
}
