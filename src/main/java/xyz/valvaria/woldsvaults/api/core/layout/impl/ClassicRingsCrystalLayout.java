/*
 * A vault crystal layout of rings: the ring radius and the interval between rings, written to and
 * read from the layout's NBT like the vault mod's own layouts.
 */
package xyz.valvaria.woldsvaults.api.core.layout.impl;

import iskallia.vault.item.crystal.layout.CrystalLayout;

import net.minecraft.nbt.CompoundTag;

public class ClassicRingsCrystalLayout extends CrystalLayout {
    private int radius;
    private int ringInterval;

    public ClassicRingsCrystalLayout() {
    }

    public ClassicRingsCrystalLayout(int radius, int ringInterval) {
        this.radius = radius;
        this.ringInterval = ringInterval;
    }

    public int getRadius() {
        return radius;
    }

    public int getRingInterval() {
        return ringInterval;
    }

    @Override
    protected void writeNbt(CompoundTag nbt) {
        nbt.m_128405_("radius", radius);
        nbt.m_128405_("ring_interval", ringInterval);
    }

    @Override
    protected void readNbt(CompoundTag nbt) {
        radius = nbt.m_128451_("radius");
        ringInterval = nbt.m_128451_("ring_interval");
    }
}
