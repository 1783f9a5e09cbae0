/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class PoseStack {
    private final Deque<double[]> poses = new ArrayDeque<>();
    /** Fills drawn through this stack, moved by its translation, in drawing order. */
    public final List<Fill> fills = new ArrayList<>();

    public record Fill(int minX, int minY, int maxX, int maxY, int color) {
    }

    public PoseStack() {
        poses.push(new double[3]);
    }

    public void m_85837_(double x, double y, double z) {
        double[] top = poses.peek();
        top[0] += x;
        top[1] += y;
        top[2] += z;
    }

    public void m_85836_() {
        poses.push(poses.peek().clone());
    }

    public void m_85849_() {
        poses.pop();
    }

    public void fill(int minX, int minY, int maxX, int maxY, int color) {
        int x = (int) poses.peek()[0];
        int y = (int) poses.peek()[1];
        fills.add(new Fill(minX + x, minY + y, maxX + x, maxY + y, color));
    }
}
