/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraft.world.entity.player;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    public AbstractContainerMenu f_36096_;
    public FishingHook f_36083_;
    public boolean spectator;
    public float attackDamage = 1.0F;
    public float luck;
    private final Inventory f_36093_ = new Inventory(this);

    protected Player(EntityType<? extends Player> type, Level level) {
        super(type, level);
    }

    /**
     * Deals only the flat attackDamage field, without Minecraft's enchantment, critical-hit,
     * cooldown and knockback handling.
     */
    public void m_5706_(Entity target) {
        target.m_6469_(DamageSource.m_19344_(this), attackDamage);
    }

    public Inventory m_150109_() {
        return f_36093_;
    }

    public float m_36336_() {
        return luck;
    }

    @Override
    public boolean m_5833_() {
        return spectator;
    }
}
