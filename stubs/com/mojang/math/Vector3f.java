/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package com.mojang.math;

public class Vector3f {
    private final float x;
    private final float y;
    private final float z;

    public Vector3f(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
