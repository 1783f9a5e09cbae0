/*
 * Gives vault gear a combo modifier that, once a player's hit count reaches the required number,
 * casts a configured instant ability at a fixed level and marks the target with coloured dust. The
 * hit counting and base fields (required hits, effect id, effect duration) live in ComboAttribute;
 * this class only adds the ability id and level and acts when triggerComboEffect is called. type()
 * defines how those five values travel through buffers, the network and NBT, always base fields
 * first and then id and level. Generator rolls values from Config, ComparatorImpl merges and
 * orders them, and Reader turns them into tooltip text.
 */
package xyz.valvaria.woldsvaults.modifiers.gear;

import com.google.gson.JsonArray;
import com.google.gson.annotations.Expose;
import com.mojang.math.Vector3f;

import iskallia.vault.config.entry.IntRollRangeEntry;
import iskallia.vault.core.random.JavaRandom;
import iskallia.vault.gear.attribute.VaultGearAttributeInstance;
import iskallia.vault.gear.attribute.VaultGearModifier;
import iskallia.vault.gear.attribute.config.ConfigurableAttributeGenerator;
import iskallia.vault.gear.attribute.type.VaultGearAttributeType;
import iskallia.vault.gear.comparator.VaultGearAttributeComparator;
import iskallia.vault.gear.reader.VaultGearModifierReader;
import iskallia.vault.init.ModConfigs;
import iskallia.vault.mana.FullManaPlayer;
import iskallia.vault.skill.base.Skill;
import iskallia.vault.skill.base.SkillContext;
import iskallia.vault.skill.source.SkillSource;
import iskallia.vault.util.MiscUtils;
import iskallia.vault.util.NetcodeUtils;

import java.util.Comparator;
import java.util.List;
import java.util.Objects;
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
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import xyz.valvaria.woldsvaults.api.util.AbilityHelper;
import xyz.valvaria.woldsvaults.mixins.vaulthunters.accessors.InstantAbilityAccessor;
import xyz.valvaria.woldsvaults.modifiers.gear.lib.ComboAttribute;

/**
 * Instances are immutable once built: merging and rolling always produce new objects rather than
 * changing an existing one.
 */
public class InvokeAbilityComboAttribute extends ComboAttribute {

    /**
     * Key looked up in the ability config; it is also shown as the display name whenever
     * ModConfigs.ABILITIES has no entry for it.
     */
    private final String abilityId;
    private final int abilityLevel;

    /**
     * The first three arguments pass straight to ComboAttribute; the ability id and level are kept
     * here.
     */
    public InvokeAbilityComboAttribute(int requiredHits, ResourceLocation associatedEffect, int effectDuration, String abilityId, int abilityLevel) {
        super(requiredHits, associatedEffect, effectDuration);
        this.abilityId = abilityId;
        this.abilityLevel = abilityLevel;
    }

    public String getAbilityId() {
        return abilityId;
    }

    public int getAbilityLevel() {
        return abilityLevel;
    }

    @Override
    public void triggerComboEffect(Player player, LivingEntity target, ComboAttribute modifier) {
        // Ability id and level are read from the modifier argument, while the particle colour
        // below comes from this instance's own associated effect.
        if (modifier instanceof InvokeAbilityComboAttribute invokeCombo) {
            if (player instanceof ServerPlayer serverPlayer) {
                // If the id and level give no ability from the config, the Optional is empty and
                // nothing happens: no cast and no particles.
                AbilityHelper.getAbilityRefFromConfig(invokeCombo.getAbilityId(), invokeCombo.getAbilityLevel()).ifPresent(instantAbility -> {
                    // The source is positioned from the server player and given
                    // FullManaPlayer.INSTANCE as its mana, then the ability's action is run
                    // directly through the accessor.
                    SkillContext context = SkillContext.of(
                            serverPlayer,
                            SkillSource.of(serverPlayer)
                                    .setPos(serverPlayer.m_20182_())
                                    .setMana(FullManaPlayer.INSTANCE)
                    );

                    ((InstantAbilityAccessor)instantAbility).callDoAction(context);
                    // Particles are spawned only after the ability action returns, and are skipped
                    // when no associated effect is set.
                    if (this.getAssociatedEffect() != null) {
                        spawnComboParticles(target, this.getAssociatedEffect().m_19484_());
                    }
                });
            }
        }
    }

    /**
     * Does nothing unless the target's level is a ServerLevel, so a client-side call spawns no
     * particles.
     */
    private static void spawnComboParticles(LivingEntity target, int colorInt) {
        if (!(target.f_19853_ instanceof ServerLevel serverLevel)) {
            return;
        }

        // Unpacks a 0xRRGGBB int into 0..1 floats; for example 0x33CCFF gives red 51/255 = 0.2,
        // green 204/255 = 0.8 and blue 255/255 = 1.0.
        float red = ((colorInt >> 16) & 0xFF) / 255.0f;
        float green = ((colorInt >> 8) & 0xFF) / 255.0f;
        float blue = (colorInt & 0xFF) / 255.0f;

        DustParticleOptions particleOptions = new DustParticleOptions(new Vector3f(red, green, blue), 1.2f);

        // Sends 20 dust particles of scale 1.2 at the target's x and z, with y raised by half of
        // m_20206_, spread 0.5 on each axis and speed 0.05.
        serverLevel.m_8767_(particleOptions, target.m_20185_(), target.m_20186_() + target.m_20206_() * 0.5, target.m_20189_(), 20, 0.5, 0.5, 0.5, 0.05);
    }


    public static VaultGearAttributeType<InvokeAbilityComboAttribute> type() {


        // The lambdas come in reader/writer pairs, and each reader must consume fields in exactly
        // the order its writer produced them, or every later field is read wrongly.
        return VaultGearAttributeType.of(
                (buf, attr) -> {
                    // Base fields go first so that readBaseFromBuf can read them back before the
                    // ability id and level.
                    attr.writeToBuf(buf);
                    buf.writeString(attr.getAbilityId());
                    buf.writeInt(attr.getAbilityLevel());
                },
                (buf) -> {
                    ComboAttribute.BaseData base = readBaseFromBuf(buf);
                    String ability = buf.readString();
                    int level = buf.readInt();
                    return new InvokeAbilityComboAttribute(base.requiredHits, base.associatedEffect, base.effectDuration, ability, level);
                },
                (buf, attr) -> {
                    // The network form uses writeNetToBuf and NetcodeUtils for the string, which
                    // is a different encoding from the plain buffer pair above, so the two pairs
                    // cannot be mixed.
                    attr.writeNetToBuf(buf);
                    NetcodeUtils.writeString(buf, attr.getAbilityId());
                    buf.writeInt(attr.getAbilityLevel());
                },
                (buf) -> {
                    ComboAttribute.BaseData base = readBaseNetFromBuf(buf);
                    String ability = NetcodeUtils.readString(buf);
                    int level = buf.readInt();
                    return new InvokeAbilityComboAttribute(base.requiredHits, base.associatedEffect, base.effectDuration, ability, level);
                },
                VaultGearAttributeType.GSON::toJsonTree,
                (tag) -> {
                    CompoundTag ct = (CompoundTag) tag;
                    ComboAttribute.BaseData base = readBaseFromNbt(ct);
                    // These keys must match the ones written by the NBT writer below.
                    String ability = ct.m_128461_("abilityId");
                    int level = ct.m_128451_("abilityLevel");
                    return new InvokeAbilityComboAttribute(base.requiredHits, base.associatedEffect, base.effectDuration, ability, level);
                },
                ((attr) -> {
                    // Starts from the base class's tag and adds the two extra keys beside its
                    // entries.
                    CompoundTag ct = attr.writeToNbt();
                    ct.m_128359_("abilityId", attr.getAbilityId());
                    ct.m_128405_("abilityLevel", attr.getAbilityLevel());
                    return ct;
                })
        );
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

    public static class ComparatorImpl extends VaultGearAttributeComparator<InvokeAbilityComboAttribute> {

        private ComparatorImpl() {}

        /**
         * Merging keeps the larger of each number, so required hits 5 and 8 with levels 2 and 3
         * merge to 8 hits at level 3.
         */
        @Override
        public Optional<InvokeAbilityComboAttribute> merge(final InvokeAbilityComboAttribute thisVal, final InvokeAbilityComboAttribute thatVal) {
            // Can't merge if abilities differ
            if (!Objects.equals(thisVal.getAbilityId(), thatVal.getAbilityId())) {
                return Optional.empty();
            }
            // take the larger of each numeric value
            return Optional.of(new InvokeAbilityComboAttribute(
                    Math.max(thisVal.getRequiredHits(), thatVal.getRequiredHits()),
                    thisVal.getAssociatedEffectId(), // effect chosen from one val since attr merging only allowed under same ability id
                    Math.max(thisVal.getEffectDuration(), thatVal.getEffectDuration()),
                    thisVal.getAbilityId(),
                    Math.max(thisVal.getAbilityLevel(), thatVal.getAbilityLevel())
            ));
        }

        @Override
        public Optional<InvokeAbilityComboAttribute> difference(InvokeAbilityComboAttribute thisValue, InvokeAbilityComboAttribute thatValue) {
            // Always empty: no difference between two values is ever reported.
            return Optional.empty();
        }


        @Nonnull
        @Override
        public Comparator<InvokeAbilityComboAttribute> getComparator() {
            // Orders by ability id string first, then by level, then by required hits, so level 1
            // of one id sorts before level 5 of the same id.
            return Comparator.comparing(InvokeAbilityComboAttribute::getAbilityId)
                    .thenComparing(InvokeAbilityComboAttribute::getAbilityLevel)
                    .thenComparing(ComboAttribute::getRequiredHits);
        }
    }


    /**
     * Roll ranges for one configured modifier; the ability id is fixed, while required hits and
     * level are each rolled.
     */
    public static class Config extends ComboAttribute.Config {

        @Expose private final String abilityId;
        /**
         * Exposed to Gson like abilityId, so both are read from the configuration file along with
         * the base fields.
         */
        @Expose private final IntRollRangeEntry level;

        public Config(IntRollRangeEntry requiredHits, ResourceLocation associatedEffect, int effectDuration, String abilityId, IntRollRangeEntry level) {
            super(requiredHits, associatedEffect, effectDuration);
            this.abilityId = abilityId;
            this.level = level;
        }

        public String getAbilityId() {
            return abilityId;
        }

        public IntRollRangeEntry getLevel() {
            return level;
        }

    }

    public static class Generator extends ConfigurableAttributeGenerator<InvokeAbilityComboAttribute, InvokeAbilityComboAttribute.Config> {
        @Override
        @Nullable
        public Class<InvokeAbilityComboAttribute.Config> getConfigurationObjectClass() {
            return InvokeAbilityComboAttribute.Config.class;
        }

        @Nullable
        @Override
        public MutableComponent getConfigRangeDisplay(VaultGearModifierReader<InvokeAbilityComboAttribute> reader, InvokeAbilityComboAttribute.Config min, InvokeAbilityComboAttribute.Config max) {
            String abilityName = ModConfigs.ABILITIES.getAbilityById(min.getAbilityId()).map(Skill::getName).orElse(min.getAbilityId());
            // Uses the minimum config's lowest required hits and a level span from the minimum
            // config's lowest level to the maximum config's highest level, for example 3 and 5
            // give "3-5".
            return new TextComponent("Every " + min.getRequiredHits().getMin() + " hits, casts " + abilityName + " " + min.getLevel().getMin() + "-" + max.getLevel().getMax());
        }

        @Nullable
        @Override
        public MutableComponent getConfigDisplay(VaultGearModifierReader<InvokeAbilityComboAttribute> reader, InvokeAbilityComboAttribute.Config object) {
            String abilityName = ModConfigs.ABILITIES.getAbilityById(object.getAbilityId()).map(Skill::getName).orElse(object.getAbilityId());
            // Unlike the range display, only the lowest required hits and lowest level are shown,
            // and only the ability name is highlighted.
            return new TextComponent("").m_130948_(reader.getColoredTextStyle())
                    .m_130946_("Every ")
                    .m_130946_(String.valueOf(object.getRequiredHits().getMin()))
                    .m_130946_(" hits, casts ")
                    .m_7220_(new TextComponent(abilityName).m_130948_(Style.f_131099_.m_131148_(ModConfigs.COLORS.getColor("uniqueHighlight"))))
                    .m_130946_(" ")
                    .m_130946_(String.valueOf(object.getLevel().getMin()));
        }

        @Override
        public InvokeAbilityComboAttribute generateRandomValue(InvokeAbilityComboAttribute.Config object, Random random) {
            // One long from the given Random seeds a scrambled JavaRandom; hits are rolled before
            // level, so a given seed always yields the same pair.
            JavaRandom rand = JavaRandom.ofScrambled(random.nextLong());
            int hits = object.getRequiredHits().getRandom(rand);
            int lvl = object.getLevel().getRandom(rand);
            return new InvokeAbilityComboAttribute(hits, object.getAssociatedEffectId(), object.getEffectDuration(), object.getAbilityId(), lvl);
        }

        @Override
        public Optional<InvokeAbilityComboAttribute> getMinimumValue(List<InvokeAbilityComboAttribute.Config> configurations) {
            // Picks the config with the smallest required-hits minimum; an empty list gives an
            // empty Optional, and the level is that config's own minimum, not the lowest across
            // all configs.
            return configurations.stream()
                    .min(Comparator.comparing(config -> config.getRequiredHits().getMin()))
                    .map(config -> new InvokeAbilityComboAttribute(
                            config.getRequiredHits().getMin(),
                            config.getAssociatedEffectId(),
                            config.getEffectDuration(),
                            config.getAbilityId(),
                            config.getLevel().getMin()
                    ));
        }

        @Override
        public Optional<InvokeAbilityComboAttribute> getMaximumValue(List<InvokeAbilityComboAttribute.Config> configurations) {
            // Mirror of getMinimumValue using rolled maximums, with the same level rule and the
            // same empty-list result.
            return configurations.stream()
                    .max(Comparator.comparing(config -> config.getRequiredHits().getRolledMaximum()))
                    .map(config -> new InvokeAbilityComboAttribute(
                            config.getRequiredHits().getRolledMaximum(),
                            config.getAssociatedEffectId(),
                            config.getEffectDuration(),
                            config.getAbilityId(),
                            config.getLevel().getRolledMaximum()
                    ));
        }

        @Override
        public Optional<Float> getRollPercentage(InvokeAbilityComboAttribute value, List<Config> configurations) {
            // The roll percentage depends only on required hits; ability level and effect duration
            // do not affect it.
            return MiscUtils.getFloatValueRange(
                    value.getRequiredHits(),
                    this.getMinimumValue(configurations),
                    this.getMaximumValue(configurations),
                    attr -> (float) attr.getRequiredHits()
            );
        }

    }

    public static class Reader extends VaultGearModifierReader<InvokeAbilityComboAttribute> {
        protected Reader() {
            // Passes an empty name and the int constant to the base reader unchanged.
            super("", 14901010);
        }

        @Nullable
        @Override
        public MutableComponent getDisplay(VaultGearAttributeInstance<InvokeAbilityComboAttribute> attribute, VaultGearModifier.AffixType type) {
            InvokeAbilityComboAttribute attr = attribute.getValue();
            String abilityName = ModConfigs.ABILITIES.getAbilityById(attr.getAbilityId()).map(Skill::getName).orElse(attr.getAbilityId());
            // Builds the affix prefix, then the sentence with the hit count, ability name and
            // level each in the highlight colour, and finally applies the reader's own style to
            // the whole line.
            return new TextComponent("")
                    .m_7220_(type.getAffixPrefixComponent(true))
                    .m_130946_("Every ")
                    .m_7220_(new TextComponent(String.valueOf(attr.getRequiredHits()))
                            .m_130948_(Style.f_131099_.m_131148_(ModConfigs.COLORS.getColor("uniqueHighlight"))))
                    .m_130946_(" hits, cast ")
                    .m_7220_(new TextComponent(abilityName).m_130948_(Style.f_131099_.m_131148_(ModConfigs.COLORS.getColor("uniqueHighlight"))))
                    .m_130946_(" ")
                    .m_7220_(new TextComponent(String.valueOf(attr.getAbilityLevel()))
                            .m_130948_(Style.f_131099_.m_131148_(ModConfigs.COLORS.getColor("uniqueHighlight"))))
                    .m_6270_(this.getColoredTextStyle());
        }

        @Nullable
        @Override
        public MutableComponent getValueDisplay(InvokeAbilityComboAttribute value) {
            String abilityName = ModConfigs.ABILITIES.getAbilityById(value.getAbilityId()).map(Skill::getName).orElse(value.getAbilityId());
            // Shows only the name and level, with no hit count, such as a name followed by " 3".
            return new TextComponent(abilityName + " " + value.getAbilityLevel());
        }

        @Override
        protected void serializeTextElements(JsonArray out, VaultGearAttributeInstance<InvokeAbilityComboAttribute> attribute, VaultGearModifier.AffixType type) {
            InvokeAbilityComboAttribute attr = attribute.getValue();
            String abilityName = ModConfigs.ABILITIES.getAbilityById(attr.getAbilityId()).map(Skill::getName).orElse(attr.getAbilityId());
            // Plain text with the same wording as getDisplay but without the affix prefix or any
            // colours.
            out.add("Every " + attr.getRequiredHits() + " hits, cast " + abilityName + " " + attr.getAbilityLevel());
        }
    }
}
