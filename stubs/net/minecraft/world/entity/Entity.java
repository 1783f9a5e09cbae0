/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.Nameable;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity implements Nameable {
    public Level f_19853_;
    public final EntityType<?> type;
    public UUID uuid = UUID.randomUUID();
    public double x;
    public double y;
    public double z;
    public float yRot;
    public float xRot;
    public float bbWidth = 0.6F;
    public float bbHeight = 1.8F;
    public Entity vehicle;
    public boolean removed;
    public int permissionLevel;
    public Component customName;
    private final Set<String> tags = new HashSet<>();

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19853_ = level;
    }

    public UUID m_142081_() {
        return uuid;
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public Level m_20193_() {
        return f_19853_;
    }

    public Level m_183503_() {
        return f_19853_;
    }

    public MinecraftServer m_20194_() {
        return f_19853_.m_142572_();
    }

    public Entity m_20202_() {
        return vehicle;
    }

    public float m_20206_() {
        return bbHeight;
    }

    public AABB m_20191_() {
        double half = bbWidth / 2.0;
        return new AABB(x - half, y, z - half, x + half, y + bbHeight, z + half);
    }

    public double m_20275_(double x, double y, double z) {
        double dx = this.x - x;
        double dy = this.y - y;
        double dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean m_20310_(int level) {
        return permissionLevel >= level;
    }

    public BlockPos m_142538_() {
        return new BlockPos(m_20182_());
    }

    public Set<String> m_19880_() {
        return tags;
    }

    public boolean m_5833_() {
        return false;
    }

    public boolean m_6084_() {
        return !removed;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yRot = yRot;
        this.xRot = xRot;
    }

    /**
     * Without a custom name, this stub gives the Java class's simple name, whereas Minecraft falls
     * back to the entity type's name.
     */
    @Override
    public Component m_7755_() {
        return customName != null ? customName : new TextComponent(getClass().getSimpleName());
    }
}
