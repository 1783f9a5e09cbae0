/*
 * The haunted braziers objective's settings, read from config/woldsvaults/haunted_braziers.json: the
 * monolith settings the hold uses (ring, hold time and wave size per vault level) plus the ghost
 * drain, second wave, spawn band, heat bias, pre-roll distance and per-modifier blessing caps.
 */
package xyz.valvaria.woldsvaults.config;

import com.google.gson.annotations.Expose;

import iskallia.vault.config.MonolithConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

/**
 * The ring settings and the per-level entries filled in by reset are fields inherited from the
 * vault mod's MonolithConfig; ModConfigs builds one of these and calls readConfig.
 */
public class HauntedBraziersConfig extends MonolithConfig {
    /**
     * Counted in ticks, unlike the per-second rate below; the default of 20 is one second at the
     * game's 20 ticks per second.
     */
    @Expose private int ghostDrainGraceTicks;
    @Expose private double ghostDrainPerSecond;
    @Expose private double coldDrainSpeed;
    @Expose private double ghostOutsideDrainMultiplier;
    @Expose private double secondWaveAt;
    /**
     * Minimum and maximum together bound the spawn band; the defaults of 6 and 10 give a band 4
     * wide.
     */
    @Expose private double waveSpawnMinDistance;
    @Expose private double waveSpawnMaxDistance;
    @Expose private double heatTierBiasPerHeat;
    @Expose private double rollNearDistance;
    /** Modifier id to the most brazier-granted entries of it a vault may hold. */
    @Expose private Map<String, Integer> blessingCaps = new HashMap<>();

    @Override
    public String getName() {
        return "woldsvaults/haunted_braziers";
    }

    public int getGhostDrainGraceTicks() {
        return ghostDrainGraceTicks;
    }

    public double getGhostDrainPerSecond() {
        return ghostDrainPerSecond;
    }

    public double getColdDrainSpeed() {
        return coldDrainSpeed;
    }

    public double getGhostOutsideDrainMultiplier() {
        return ghostOutsideDrainMultiplier;
    }

    public double getSecondWaveAt() {
        return secondWaveAt;
    }

    public double getWaveSpawnMinDistance() {
        return waveSpawnMinDistance;
    }

    public double getWaveSpawnMaxDistance() {
        return waveSpawnMaxDistance;
    }

    public double getHeatTierBiasPerHeat() {
        return heatTierBiasPerHeat;
    }

    public double getRollNearDistance() {
        return rollNearDistance;
    }

    /**
     * The key is the id's string form, namespace:path, so the JSON keys must be written that way.
     * A modifier with no entry yields an empty Optional, not a default value.
     */
    public Optional<Integer> blessingCap(ResourceLocation modifierId) {
        return Optional.ofNullable(blessingCaps.get(modifierId.toString()));
    }

    /**
     * Writes the default values of every setting, including the inherited ring and level fields.
     */
    @Override
    protected void reset() {
        ringRadius = 4.0D;
        ringHeight = 3.0D;
        // Only one level entry is built, and levels is cleared before it is added, so the defaults
        // hold exactly one entry, keyed at vault level 0.
        LevelEntry entry = new LevelEntry();
        entry.holdSeconds = 20.0D;
        entry.holdSecondsPerHeat = 2.0D;
        entry.mobsPerWave = 3;
        entry.mobsPerHeat = 1;
        entry.mobsPerExtraRunner = 1;
        levels.clear();
        levels.put(0, entry);
        ghostDrainGraceTicks = 20;
        ghostDrainPerSecond = 1.0D;
        coldDrainSpeed = 0.5D;
        ghostOutsideDrainMultiplier = 0.5D;
        secondWaveAt = 0.5D;
        waveSpawnMinDistance = 6.0D;
        waveSpawnMaxDistance = 10.0D;
        heatTierBiasPerHeat = 0.1D;
        rollNearDistance = 16.0D;
        // A fresh empty map replaces any caps already held, so the defaults carry no blessing
        // caps.
        blessingCaps = new HashMap<>();
    }
}
