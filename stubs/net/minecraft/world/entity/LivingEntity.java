/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    public final Map<MobEffect, MobEffectInstance> activeEffects = new HashMap<>();
    public final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    public ItemStack mainHandItem = ItemStack.f_41583_;
    public ItemStack offhandItem = ItemStack.f_41583_;
    public final List<ItemStack> armorItems = new ArrayList<>(Collections.nCopies(4, ItemStack.f_41583_));
    public float maxHealth = 20.0F;
    public float health = 20.0F;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    public boolean m_21023_(MobEffect effect) {
        return activeEffects.containsKey(effect);
    }

    public boolean m_21195_(MobEffect effect) {
        return activeEffects.remove(effect) != null;
    }

    /**
     * This stub replaces any effect of the same kind and always returns true, whereas Minecraft
     * can refuse the effect and merges it into an existing instance.
     */
    public boolean m_7292_(MobEffectInstance instance) {
        activeEffects.put(instance.effect, instance);
        return true;
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.get(attribute);
    }

    public ItemStack m_21205_() {
        return mainHandItem;
    }

    public ItemStack m_21206_() {
        return offhandItem;
    }

    public Iterable<ItemStack> m_20158_() {
        List<ItemStack> slots = new ArrayList<>(List.of(mainHandItem, offhandItem));
        slots.addAll(armorItems);
        return slots;
    }

    public float m_21233_() {
        return maxHealth;
    }

    public float m_21223_() {
        return health;
    }

    @Override
    public boolean m_6084_() {
        return super.m_6084_() && health > 0.0F;
    }

    /**
     * This stub ignores whether the posted hurt event was canceled and takes the full amount with
     * no armor or invulnerability time, whereas Minecraft reduces the damage and skips it on
     * cancellation.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (health <= 0.0F) {
            return false;
        }
        MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(this, source));
        health = Math.max(0.0F, health - amount);
        return true;
    }
}
