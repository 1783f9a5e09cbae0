/*
 * Base of the combo gear attributes: holds the hits a combo needs, the effect whose colour marks it
 * and that effect's duration, and reads and writes them ahead of each subclass's own fields. It
 * also counts the hits: every hit a player deals to a living target on the server counts once
 * towards each combo value on the player's gear, except hits dealt while the AOE-attacking flag is
 * pushed (a combo's own bonus hit among them). When a count reaches the value's required hits it
 * starts again and the value's triggerComboEffect runs. Counts are kept here, by player, attribute
 * and value position, since the values themselves are rebuilt on every read.
 */
package xyz.valvaria.woldsvaults.modifiers.gear.lib;

import com.google.gson.annotations.Expose;

import io.netty.buffer.ByteBuf;

import iskallia.vault.config.entry.IntRollRangeEntry;
import iskallia.vault.core.net.BitBuffer;
import iskallia.vault.event.ActiveFlags;
import iskallia.vault.gear.attribute.VaultGearAttribute;
import iskallia.vault.gear.attribute.type.VaultGearAttributeTypeMerger;
import iskallia.vault.snapshot.AttributeSnapshot;
import iskallia.vault.snapshot.AttributeSnapshotHelper;
import iskallia.vault.util.NetcodeUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import xyz.valvaria.woldsvaults.WoldsVaults;
import xyz.valvaria.woldsvaults.api.util.VaultGearAttributeHelper;

@Mod.EventBusSubscriber(modid = WoldsVaults.MOD_ID)
public abstract class ComboAttribute {
    private static final Map<List<Object>, Integer> HIT_COUNTS = new HashMap<>();

    private final int requiredHits;
    private final ResourceLocation associatedEffect;
    private final int effectDuration;

    protected ComboAttribute(int requiredHits, ResourceLocation associatedEffect, int effectDuration) {
        this.requiredHits = requiredHits;
        this.associatedEffect = associatedEffect;
        this.effectDuration = effectDuration;
    }

    public int getRequiredHits() {
        return requiredHits;
    }

    public ResourceLocation getAssociatedEffectId() {
        return associatedEffect;
    }

    public int getEffectDuration() {
        return effectDuration;
    }

    /**
     * The registered effect of that id, or null when there is no id or nothing is registered
     * under it.
     */
    protected MobEffect getAssociatedEffect() {
        return associatedEffect == null ? null : ForgeRegistries.MOB_EFFECTS.getValue(associatedEffect);
    }

    public abstract void triggerComboEffect(Player player, LivingEntity target, ComboAttribute attribute);

    // Each form writes the hits, a flag for whether an effect id follows, the id, then the
    // duration; the NBT form leaves the effect key out instead.
    public void writeToBuf(BitBuffer buf) {
        buf.writeInt(requiredHits);
        buf.writeBoolean(associatedEffect != null);
        if (associatedEffect != null) {
            buf.writeIdentifier(associatedEffect);
        }
        buf.writeInt(effectDuration);
    }

    public static BaseData readBaseFromBuf(BitBuffer buf) {
        int hits = buf.readInt();
        ResourceLocation effect = buf.readBoolean() ? buf.readIdentifier() : null;
        return new BaseData(hits, effect, buf.readInt());
    }

    public void writeNetToBuf(ByteBuf buf) {
        buf.writeInt(requiredHits);
        buf.writeBoolean(associatedEffect != null);
        if (associatedEffect != null) {
            NetcodeUtils.writeIdentifier(buf, associatedEffect);
        }
        buf.writeInt(effectDuration);
    }

    public static BaseData readBaseNetFromBuf(ByteBuf buf) {
        int hits = buf.readInt();
        ResourceLocation effect = buf.readBoolean() ? NetcodeUtils.readIdentifier(buf) : null;
        return new BaseData(hits, effect, buf.readInt());
    }

    public CompoundTag writeToNbt() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("requiredHits", requiredHits);
        if (associatedEffect != null) {
            tag.m_128359_("associatedEffect", associatedEffect.toString());
        }
        tag.m_128405_("effectDuration", effectDuration);
        return tag;
    }

    public static BaseData readBaseFromNbt(CompoundTag tag) {
        ResourceLocation effect = tag.m_128441_("associatedEffect") ? new ResourceLocation(tag.m_128461_("associatedEffect")) : null;
        return new BaseData(tag.m_128451_("requiredHits"), effect, tag.m_128451_("effectDuration"));
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        LivingEntity target = event.getEntityLiving();
        if (target.f_19853_.m_5776_() || ActiveFlags.IS_AOE_ATTACKING.isSet() || !(event.getSource().m_7639_() instanceof Player player)) {
            return;
        }
        AttributeSnapshot snapshot = AttributeSnapshotHelper.getInstance().getSnapshot(player);
        for (VaultGearAttribute<?> attribute : VaultGearAttributeHelper.getAllRegisteredAttributes(attr -> true, Config.class)) {
            List<?> values = valuesOf(snapshot, attribute);
            for (int i = 0; i < values.size(); i++) {
                if (values.get(i) instanceof ComboAttribute value) {
                    List<Object> key = List.of(player.m_142081_(), attribute.getRegistryName(), i);
                    if (HIT_COUNTS.merge(key, 1, Integer::sum) >= value.getRequiredHits()) {
                        HIT_COUNTS.remove(key);
                        value.triggerComboEffect(player, target, value);
                    }
                }
            }
        }
    }

    private static <T> List<T> valuesOf(AttributeSnapshot snapshot, VaultGearAttribute<T> attribute) {
        return snapshot.getAttributeValue(attribute, VaultGearAttributeTypeMerger.asList());
    }

    public static class BaseData {
        public final int requiredHits;
        public final ResourceLocation associatedEffect;
        public final int effectDuration;

        BaseData(int requiredHits, ResourceLocation associatedEffect, int effectDuration) {
            this.requiredHits = requiredHits;
            this.associatedEffect = associatedEffect;
            this.effectDuration = effectDuration;
        }
    }

    /**
     * The roll ranges a gear modifier configuration gives every combo attribute.
     */
    public static class Config {
        @Expose
        private final IntRollRangeEntry requiredHits;
        @Expose
        private final ResourceLocation associatedEffect;
        @Expose
        private final int effectDuration;

        protected Config(IntRollRangeEntry requiredHits, ResourceLocation associatedEffect, int effectDuration) {
            this.requiredHits = requiredHits;
            this.associatedEffect = associatedEffect;
            this.effectDuration = effectDuration;
        }

        public IntRollRangeEntry getRequiredHits() {
            return requiredHits;
        }

        public ResourceLocation getAssociatedEffectId() {
            return associatedEffect;
        }

        public int getEffectDuration() {
            return effectDuration;
        }
    }
}
