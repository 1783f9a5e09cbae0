/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<double[]> poses = new ArrayDeque<>();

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
}
