/*
 * Defines a gear attribute that, once a combo of hits completes, deals bonus damage scaled by the
 * target's current, maximum or missing health, times a rolled multiplier. triggerComboEffect picks
 * a damage helper by DamageType, applies the damage between push and pop of the AOE-attacking
 * flag, then sprays dust particles in the associated effect's colour. type() wires up buffer,
 * network, JSON and NBT serialisation: each writer first stores the ComboAttribute base data and
 * then the scaling type name and the multiplier, and each reader reads them back in that order.
 * Generator rolls values from Config, ComparatorImpl merges and orders them, and Reader builds the
 * tooltip text.
 */
package xyz.valvaria.woldsvaults.modifiers.gear;

import com.google.gson.JsonArray;
import com.google.gson.annotations.Expose;
import com.mojang.math.Vector3f;

import iskallia.vault.config.entry.FloatRollRangeEntry;
import iskallia.vault.config.entry.IntRollRangeEntry;
import iskallia.vault.core.random.JavaRandom;
import iskallia.vault.event.ActiveFlags;
import iskallia.vault.gear.attribute.VaultGearAttributeInstance;
import iskallia.vault.gear.attribute.VaultGearModifier;
import iskallia.vault.gear.attribute.config.ConfigurableAttributeGenerator;
import iskallia.vault.gear.attribute.type.VaultGearAttributeType;
import iskallia.vault.gear.comparator.VaultGearAttributeComparator;
import iskallia.vault.gear.reader.VaultGearModifierReader;
import iskallia.vault.init.ModConfigs;
import iskallia.vault.util.MiscUtils;
import iskallia.vault.util.NetcodeUtils;

import java.text.DecimalFormat;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.Random;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import xyz.valvaria.woldsvaults.api.util.CurrentHealthDamageHelper;
import xyz.valvaria.woldsvaults.api.util.MaxHealthDamageHelper;
import xyz.valvaria.woldsvaults.api.util.MissingHealthDamageHelper;
import xyz.valvaria.woldsvaults.modifiers.gear.lib.ComboAttribute;

/**
 * Adds a scaling mode and a health multiplier to the hit count, effect id and effect duration held
 * by ComboAttribute; both new fields are final, so a changed value means building a new instance.
 */
public class HealthScalingComboAttribute extends ComboAttribute {
    private final DamageType scalingType;
    /**
     * Stored as a fraction and shown as a percentage, so 0.25 is displayed as "25%".
     */
    private final float healthMultiplier;
    /**
     * Shared by the Generator and the Reader; "0.##" drops trailing zeros and keeps at most two
     * decimals, so 12.5 prints as "12.5" and 25.0 as "25".
     */
    private static final DecimalFormat FORMAT = new DecimalFormat("0.##");

    public HealthScalingComboAttribute(int requiredHits, ResourceLocation associatedEffect, int effectDuration, DamageType scalingType, float healthMultiplier) {
        super(requiredHits, associatedEffect, effectDuration);
        this.scalingType = scalingType;
        this.healthMultiplier = healthMultiplier;
    }

    public DamageType getScalingType() {
        return this.scalingType;
    }

    public float getHealthMultiplier() {
        return this.healthMultiplier;
    }

    /**
     * Does nothing unless the attribute passed in is this type. The damage, the flag push and pop,
     * and the particles are all skipped whenever target.f_19853_.m_5776_() is true.
     */
    @Override
    public void triggerComboEffect(Player player, LivingEntity target, ComboAttribute attribute) {
        if (!(attribute instanceof HealthScalingComboAttribute healthCombo)) {
            return;
        }

        if (!target.f_19853_.m_5776_()) {
            // The flag stays pushed only while the bonus damage is dealt and is popped straight
            // after. Code that reads it can then tell this hit apart from an ordinary attack.
            ActiveFlags.IS_AOE_ATTACKING.push();

            // A switch expression over an enum must cover every constant, so a new DamageType will
            // not compile until it gets a case here and in both typeDesc switches below.
            float damage = switch (healthCombo.getScalingType()) {
                case MAX_HEALTH -> MaxHealthDamageHelper.applyScaledMaxHealthDamageBonus(target, 0f, healthCombo.healthMultiplier);
                case MISSING_HEALTH -> MissingHealthDamageHelper.getExecutionDamage(healthMultiplier, target);
                case CURRENT_HEALTH -> CurrentHealthDamageHelper.getCurrentHealthDamage(healthMultiplier, target);
            };

            target.m_6469_(DamageSource.m_19344_(player), damage);

            ActiveFlags.IS_AOE_ATTACKING.pop();

            // Particles need an effect to take their colour from; with no associated effect the
            // damage is still dealt, just with no visual.
            if (getAssociatedEffect() != null) {
                spawnComboParticles(target, getAssociatedEffect().m_19484_());
            }
        }
    }

    /**
     * Returns early unless the level is a ServerLevel. The RGB bytes are unpacked from the
     * effect's colour int and scaled to 0 to 1; for example 0x3366FF gives red 51/255 = 0.2, green
     * 102/255 = 0.4 and blue 1.0. Then 20 dust particles of size 1.2 are sent at half the target's
     * height, spread 0.5 on each axis at speed 0.05.
     */
    private static void spawnComboParticles(LivingEntity target, int colorInt) {
        if (!(target.f_19853_ instanceof ServerLevel serverLevel)) {
            return;
        }

        // Convert color to float values
        float red = ((colorInt >> 16) & 0xFF) / 255f;
        float green = ((colorInt >> 8) & 0xFF) / 255f;
        float blue = (colorInt & 0xFF) / 255f;


        // Create particle with the actual effect color
        DustParticleOptions particleOptions = new DustParticleOptions(
                new Vector3f(red, green, blue),
                1.2f
        );

        // Spawn particles around the middle of the entity's height
        serverLevel.m_8767_(
                particleOptions,
                target.m_20185_(),
                target.m_20186_() + target.m_20206_() * 0.5,
                target.m_20189_(),
                20,
                0.5,
                0.5,
                0.5,
                0.05
        );
    }



    /**
     * Each pair of writer and reader must match field for field. Base data comes first, then the
     * enum name, then the float, so reordering one side breaks every saved or synced value.
     */
    public static VaultGearAttributeType<HealthScalingComboAttribute> type() {
        return VaultGearAttributeType.of((buf, a) -> {
            a.writeToBuf(buf);
            buf.writeString(a.getScalingType().name());
            buf.writeFloat(a.getHealthMultiplier());
        }, (buf) -> {
            ComboAttribute.BaseData base = ComboAttribute.readBaseFromBuf(buf);

            // valueOf throws on a name it does not know, so renaming a DamageType constant makes
            // existing stored data unreadable.
            DamageType type = DamageType.valueOf(buf.readString());
            float mult = buf.readFloat();
            return new HealthScalingComboAttribute(base.requiredHits, base.associatedEffect, base.effectDuration, type, mult);
        }, (buf, a) -> {
            a.writeNetToBuf(buf);
            NetcodeUtils.writeString(buf, a.getScalingType().name());
            buf.writeFloat(a.getHealthMultiplier());
        }, (buf) -> {
            ComboAttribute.BaseData base = ComboAttribute.readBaseNetFromBuf(buf);
            DamageType type = DamageType.valueOf(NetcodeUtils.readString(buf));
            float mult = buf.readFloat();
            return new HealthScalingComboAttribute(base.requiredHits, base.associatedEffect, base.effectDuration, type, mult);
        }, VaultGearAttributeType.GSON::toJsonTree, (tag) -> {
            // Written by the last lambda under the keys "scalingType" and "healthMultiplier" on
            // top of the tag from writeToNbt; the keys here must match those exactly.
            CompoundTag ct = (CompoundTag) tag;
            ComboAttribute.BaseData base = ComboAttribute.readBaseFromNbt(ct);
            DamageType type = DamageType.valueOf(ct.m_128461_("scalingType"));
            float mult = ct.m_128457_("healthMultiplier");
            return new HealthScalingComboAttribute(base.requiredHits, base.associatedEffect, base.effectDuration, type, mult);
        }, (a) -> {
            CompoundTag ct = a.writeToNbt();
            ct.m_128359_("scalingType", a.getScalingType().name());
            ct.m_128350_("healthMultiplier", a.getHealthMultiplier());
            return ct;
        });
    }

    public static ComparatorImpl comparator() {
        return new ComparatorImpl();
    }

    public static Generator generator() {
        return new Generator();
    }

    public static Reader reader() {
        return new Reader();
    }

    /**
     * Selects what the multiplier is applied to; the constant name itself is what gets serialised.
     */
    public static enum DamageType {
        CURRENT_HEALTH,
        MAX_HEALTH,
        MISSING_HEALTH;
    }

    public static class Config extends ComboAttribute.Config {
        @Expose
        private final DamageType scalingType;
        @Expose
        private final FloatRollRangeEntry healthMultiplier;

        public Config(IntRollRangeEntry requiredHits, ResourceLocation associatedEffect, int effectDuration, DamageType scalingType, FloatRollRangeEntry healthMultiplier) {
            super(requiredHits, associatedEffect, effectDuration);
            this.scalingType = scalingType;
            this.healthMultiplier = healthMultiplier;
        }

        public DamageType getScalingType() {
            return this.scalingType;
        }

        public FloatRollRangeEntry getHealthMultiplier() {
            return this.healthMultiplier;
        }
    }

    /**
     * Private constructor; instances come only from comparator().
     */
    public static class ComparatorImpl extends VaultGearAttributeComparator<HealthScalingComboAttribute> {
        private ComparatorImpl() {
        }

        @Override
        public Optional<HealthScalingComboAttribute> merge(HealthScalingComboAttribute thisVal, HealthScalingComboAttribute thatVal) {
            // Only attributes of the same scaling mode merge; mixing modes gives empty, so the two
            // stay apart.
            if (thisVal.getScalingType() != thatVal.getScalingType()) {
                return Optional.empty();
            } else {
                // Takes the larger hit count, duration and multiplier separately, and the effect
                // id from thisVal. For example, 5 hits at 0.1 merged with 3 hits at 0.2 gives 5
                // hits at 0.2.
                return Optional.of(new HealthScalingComboAttribute(Math.max(thisVal.getRequiredHits(), thatVal.getRequiredHits()), thisVal.getAssociatedEffectId(), Math.max(thisVal.getEffectDuration(), thatVal.getEffectDuration()), thisVal.getScalingType(), Math.max(thisVal.getHealthMultiplier(), thatVal.getHealthMultiplier())));
            }
        }

        /**
         * Always empty, so no difference between two of these values is ever reported.
         */
        @Override
        public Optional<HealthScalingComboAttribute> difference(HealthScalingComboAttribute thisValue, HealthScalingComboAttribute thatValue) {
            return Optional.empty();
        }

        @Nonnull
        public Comparator<HealthScalingComboAttribute> getComparator() {
            // Orders by multiplier first and uses the hit count only to break ties.
            return Comparator.comparing(HealthScalingComboAttribute::getHealthMultiplier).thenComparing(HealthScalingComboAttribute::getRequiredHits);
        }
    }

    /**
     * Turns a Config into concrete attribute values and describes the configured range for
     * display.
     */
    public static class Generator extends ConfigurableAttributeGenerator<HealthScalingComboAttribute, HealthScalingComboAttribute.Config> {
        public Generator() {
        }

        @Nullable
        public Class<HealthScalingComboAttribute.Config> getConfigurationObjectClass() {
            return HealthScalingComboAttribute.Config.class;
        }

        @Nullable
        public MutableComponent getConfigRangeDisplay(VaultGearModifierReader<HealthScalingComboAttribute> reader, HealthScalingComboAttribute.Config min, HealthScalingComboAttribute.Config max) {
            // Uses the lower bound of min's range and the upper bound of max's; a range of 0.05 to
            // 0.15 prints "5%-15%".
            return (new TextComponent(HealthScalingComboAttribute.FORMAT.format((min.getHealthMultiplier().getMin() * 100f)) + "%")).m_130946_("-").m_130946_(HealthScalingComboAttribute.FORMAT.format((max.getHealthMultiplier().getMax() * 100f)) + "%");
        }

        @Nullable
        public MutableComponent getConfigDisplay(VaultGearModifierReader<HealthScalingComboAttribute> reader, HealthScalingComboAttribute.Config object) {
            // A null range ends the display early with null.
            MutableComponent range = this.getConfigRangeDisplay(reader, object);
            if (range == null) {
                return null;
            }
            String typeDesc = switch (object.getScalingType()) {
                case MAX_HEALTH -> "maximum health";
                case MISSING_HEALTH -> "missing health";
                case CURRENT_HEALTH -> "current health";
            };

            // Only the lowest hit count of the configured range is shown, even when that range
            // allows more.
            return (new TextComponent("")).m_130948_(reader.getColoredTextStyle()).m_130946_("Every ").m_130946_(String.valueOf(object.getRequiredHits().getMin())).m_130946_(" hits, deals ").m_7220_(range.m_130948_(reader.getColoredTextStyle())).m_130946_(" of target's ").m_7220_((new TextComponent(typeDesc)).m_130948_(Style.f_131099_.m_131148_(ModConfigs.COLORS.getColor("uniqueHighlight")))).m_130946_(" as bonus damage.");
        }

        public HealthScalingComboAttribute generateRandomValue(HealthScalingComboAttribute.Config object, Random random) {
            // A scrambled JavaRandom is seeded from the given Random, and the multiplier is rolled
            // before the hit count. Changing that order changes which values a given seed
            // produces.
            JavaRandom rand = JavaRandom.ofScrambled(random.nextLong());
            float multiplier = object.getHealthMultiplier().getRandom(rand);
            int hits = object.getRequiredHits().getRandom(rand);

            return new HealthScalingComboAttribute(hits, object.getAssociatedEffectId(), object.getEffectDuration(), object.getScalingType(), multiplier);
        }

        public Optional<HealthScalingComboAttribute> getMinimumValue(List<HealthScalingComboAttribute.Config> configurations) {
            // Picks the config whose multiplier range has the lowest minimum and builds a value
            // from that config's minimum multiplier and minimum hit count. An empty list gives an
            // empty Optional.
            return configurations.stream().min(Comparator.comparing((config) -> config.getHealthMultiplier().getMin())).map((config)
                    -> new HealthScalingComboAttribute(config.getRequiredHits().getMin(), config.getAssociatedEffectId(),
                    config.getEffectDuration(), config.getScalingType(), config.getHealthMultiplier().getMin())
            );
        }

        public Optional<HealthScalingComboAttribute> getMaximumValue(List<HealthScalingComboAttribute.Config> configurations) {
            // Mirrors getMinimumValue but uses getRolledMaximum for both the multiplier and the
            // hit count of the config with the highest rolled maximum.
            return configurations.stream().max(Comparator.comparing((config) -> config.getHealthMultiplier().getRolledMaximum())).map((config)
                    -> new HealthScalingComboAttribute(config.getRequiredHits().getRolledMaximum(), config.getAssociatedEffectId(),
                    config.getEffectDuration(), config.getScalingType(), config.getHealthMultiplier().getRolledMaximum())
            );
        }

        public Optional<Float> getRollPercentage(HealthScalingComboAttribute value, List<HealthScalingComboAttribute.Config> configurations) {
            // Only the multiplier counts towards the roll percentage; the hit count is ignored.
            return MiscUtils.getFloatValueRange(value.getHealthMultiplier(), this.getMinimumValue(configurations), this.getMaximumValue(configurations), HealthScalingComboAttribute::getHealthMultiplier);
        }
    }

    public static class Reader extends VaultGearModifierReader<HealthScalingComboAttribute> {
        protected Reader() {
            // Passes an empty name and a fixed colour value to the base reader;
            // getColoredTextStyle used below comes from there.
            super("", 14901010);
        }

        @Nullable
        public MutableComponent getDisplay(VaultGearAttributeInstance<HealthScalingComboAttribute> instance, VaultGearModifier.AffixType type) {
            HealthScalingComboAttribute attribute = instance.getValue();
            MutableComponent multDisplay = getValueDisplay(attribute);
            if (multDisplay == null) {
                return null;
            }
            String typeDesc = switch (attribute.getScalingType()) {
                case MAX_HEALTH -> "maximum health";
                case MISSING_HEALTH -> "missing health";
                case CURRENT_HEALTH -> "current health";
            };

            // The hit count, the percentage and the health kind get the uniqueHighlight colour,
            // while the rest of the line takes the reader's coloured style.
            return (new TextComponent("")).m_7220_(type.getAffixPrefixComponent(true)).m_130946_("Every ").m_7220_(new TextComponent(String.valueOf(attribute.getRequiredHits())).m_130948_(Style.f_131099_.m_131148_(ModConfigs.COLORS.getColor("uniqueHighlight")))).m_130946_(" hits, deal ").m_7220_(multDisplay.m_130948_(Style.f_131099_.m_131148_(ModConfigs.COLORS.getColor("uniqueHighlight")))).m_130946_(" of target's ").m_7220_((new TextComponent(typeDesc)).m_130948_(Style.f_131099_.m_131148_(ModConfigs.COLORS.getColor("uniqueHighlight")))).m_130946_(" as bonus damage").m_6270_(this.getColoredTextStyle());
        }

        @Nullable
        public MutableComponent getValueDisplay(HealthScalingComboAttribute value) {
            // Multiplies by 100 for display, so a stored 0.075 reads "7.5%".
            return new TextComponent(FORMAT.format((value.getHealthMultiplier() * 100f)) + "%");
        }

        protected void serializeTextElements(JsonArray out, VaultGearAttributeInstance<HealthScalingComboAttribute> instance, VaultGearModifier.AffixType type) {
            HealthScalingComboAttribute attribute = instance.getValue();
            // The affix prefix is picked from the sign of the multiplier, counting zero as
            // positive, and the plain text line follows it.
            out.add(type.getAffixPrefix(attribute.getHealthMultiplier() >= 0.0F));
            out.add("Every " + attribute.getRequiredHits() + " hits, deal " + FORMAT.format((attribute.getHealthMultiplier() * 100f)) + "% health scaling bonus damage");
        }
    }
}
