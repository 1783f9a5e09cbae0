/*
 * A ticking talent that keeps a status effect on a player while they dual wield and strips it when
 * they stop. Each tick checks the unlock state and the shared dual-wield test, then reapplies a
 * short-lived effect instance. The effect and its amplifier are saved and loaded in bit, NBT and
 * JSON forms, each extending the base skill's data with the same two fields.
 */
package xyz.valvaria.woldsvaults.talent.dual_wield;

import com.google.gson.JsonObject;

import iskallia.vault.core.data.adapter.Adapters;
import iskallia.vault.core.net.BitBuffer;
import iskallia.vault.skill.base.SkillContext;
import iskallia.vault.skill.base.TickingSkill;

import java.util.Optional;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;

public class EffectGrantDualWieldTalent extends DualWieldTalent implements TickingSkill {

    /**
     * Both fields stay unset when the no-argument constructor is used, until one of the read
     * methods fills them.
     */
    private MobEffect effect;
    private int amplifier;

    public EffectGrantDualWieldTalent(int unlockLevel, int learnPointCost, int regretPointCost, MobEffect effect, int amplifier) {
        super(unlockLevel, learnPointCost, regretPointCost);
        this.effect = effect;
        this.amplifier = amplifier;
    }

    public EffectGrantDualWieldTalent() {
        super();
    }

    public MobEffect getEffect() {
        return effect;
    }

    public int getAmplifier() {
        return amplifier;
    }

    public void onTick(SkillContext context) {
        // A locked talent returns here before either granting or removing the effect.
        if (!this.isUnlocked()) {
            return;
        }

        context.getSource().as(ServerPlayer.class).ifPresent(player -> {
            if(!isDualWielding(player)) {
                // If player is no longer dual wielding, remove the effect
                if (player.m_21023_(this.effect)) {
                    player.m_21195_(this.effect);
                }
                return;
            }

            // The effect lasts 40 ticks and is renewed on every tick, so it only runs out once
            // ticking stops; the flags make it non-ambient, hide its particles and show its icon.
            player.m_7292_(new MobEffectInstance(this.effect, 40, this.amplifier, false, false, true));
        });
    }

    @Override
    public void writeBits(BitBuffer buffer) {
        super.writeBits(buffer);
        Adapters.EFFECT.writeBits(this.effect, buffer);
        Adapters.INT_SEGMENTED_3.writeBits(this.amplifier, buffer);
    }

    @Override
    public void readBits(BitBuffer buffer) {
        super.readBits(buffer);
        // Reads must follow the order of writeBits: base data, then effect, then amplifier; an
        // unreadable effect throws.
        this.effect = Adapters.EFFECT.readBits(buffer).orElseThrow();
        this.amplifier = Adapters.INT_SEGMENTED_3.readBits(buffer).orElseThrow();
    }

    @Override
    public Optional<CompoundTag> writeNbt() {
        return super.writeNbt().map(nbt -> {
            Adapters.EFFECT.writeNbt(this.effect).ifPresent(tag -> nbt.m_128365_("effect", tag));
            Adapters.INT.writeNbt(this.amplifier).ifPresent(tag -> nbt.m_128365_("amplifier", tag));
            return nbt;
        });
    }

    @Override
    public void readNbt(CompoundTag nbt) {
        super.readNbt(nbt);
        this.effect = Adapters.EFFECT.readNbt(nbt.m_128423_("effect")).orElseThrow(() -> new IllegalStateException("Unknown effect in " + nbt));
        // A missing amplifier falls back to 0, while a missing or unknown effect fails the load
        // and puts the whole tag in the message.
        this.amplifier = Adapters.INT.readNbt(nbt.m_128423_("amplifier")).orElse(0);
    }

    @Override
    public Optional<JsonObject> writeJson() {
        return super.writeJson().map(json -> {
            Adapters.EFFECT.writeJson(this.effect).ifPresent(element -> json.add("effect", element));
            Adapters.INT.writeJson(this.amplifier).ifPresent(element -> json.add("amplifier", element));
            return json;
        });
    }

    @Override
    public void readJson(JsonObject json) {
        super.readJson(json);
        // Follows the NBT rules: the amplifier defaults to 0 and an effect that cannot be resolved
        // throws with the JSON in the message.
        this.effect = Adapters.EFFECT.readJson(json.get("effect")).orElseThrow(() -> new IllegalStateException("Unknown effect in " + json));
        this.amplifier = Adapters.INT.readJson(json.get("amplifier")).orElse(0);
    }
}
