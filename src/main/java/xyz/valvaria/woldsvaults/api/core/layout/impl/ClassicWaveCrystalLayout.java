/*
 * A vault crystal layout of a wave: its length, amplitude and frequency, written to and read from
 * the layout's NBT like the vault mod's own layouts.
 */
package xyz.valvaria.woldsvaults.api.core.layout.impl;

import iskallia.vault.item.crystal.layout.CrystalLayout;

import net.minecraft.nbt.CompoundTag;

public class ClassicWaveCrystalLayout extends CrystalLayout {
    private int length;
    private int amplitude;
    private double frequency;

    public ClassicWaveCrystalLayout() {
    }

    public ClassicWaveCrystalLayout(int length, int amplitude, double frequency) {
        this.length = length;
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    public int getLength() {
        return length;
    }

    public int getAmplitude() {
        return amplitude;
    }

    public double getFrequency() {
        return frequency;
    }

    @Override
    protected void writeNbt(CompoundTag nbt) {
        nbt.m_128405_("length", length);
        nbt.m_128405_("amplitude", amplitude);
        nbt.m_128347_("frequency", frequency);
    }

    @Override
    protected void readNbt(CompoundTag nbt) {
        length = nbt.m_128451_("length");
        amplitude = nbt.m_128451_("amplitude");
        frequency = nbt.m_128459_("frequency");
    }
}
