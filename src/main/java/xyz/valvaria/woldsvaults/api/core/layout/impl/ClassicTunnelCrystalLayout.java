/*
 * A vault crystal layout of tunnels: the tunnel width and height and the interval between
 * branches, written to and read from the layout's NBT like the vault mod's own layouts.
 */
package xyz.valvaria.woldsvaults.api.core.layout.impl;

import iskallia.vault.item.crystal.layout.CrystalLayout;

import net.minecraft.nbt.CompoundTag;

public class ClassicTunnelCrystalLayout extends CrystalLayout {
    private int width;
    private int height;
    private int branchInterval;

    public ClassicTunnelCrystalLayout() {
    }

    public ClassicTunnelCrystalLayout(int width, int height, int branchInterval) {
        this.width = width;
        this.height = height;
        this.branchInterval = branchInterval;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getBranchInterval() {
        return branchInterval;
    }

    @Override
    protected void writeNbt(CompoundTag nbt) {
        nbt.m_128405_("width", width);
        nbt.m_128405_("height", height);
        nbt.m_128405_("branch_interval", branchInterval);
    }

    @Override
    protected void readNbt(CompoundTag nbt) {
        width = nbt.m_128451_("width");
        height = nbt.m_128451_("height");
        branchInterval = nbt.m_128451_("branch_interval");
    }
}
