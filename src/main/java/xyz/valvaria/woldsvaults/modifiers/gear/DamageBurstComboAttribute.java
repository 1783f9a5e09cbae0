/*
 * Defines a combo gear attribute that, when its combo fires on a target, reads one chosen player
 * stat, multiplies it by a rolled multiplier and deals the product as extra damage from the
 * player, then spawns coloured dust at the target. calculateBonusDamage resolves the stat, using
 * dedicated lookups for several known attributes and otherwise falling back to the player's
 * attribute snapshot. The static type() bundles the buffer, network, JSON and NBT codecs. Each
 * binary codec writes the base combo data, then the scaled attribute's identifier, then the
 * multiplier. Generator rolls instances from Config ranges, ComparatorImpl merges and orders them,
 * and Reader renders tooltip and JSON text.
 */
package xyz.valvaria.woldsvaults.modifiers.gear;

import com.google.gson.JsonArray;
import com.google.gson.annotations.Expose;
import com.mojang.math.Vector3f;

import iskallia.vault.config.entry.FloatRollRangeEntry;
import iskallia.vault.config.entry.IntRollRangeEntry;
import iskallia.vault.core.random.JavaRandom;
import iskallia.vault.event.ActiveFlags;
import iskallia.vault.gear.attribute.VaultGearAttribute;
import iskallia.vault.gear.attribute.VaultGearAttributeInstance;
import iskallia.vault.gear.attribute.VaultGearAttributeRegistry;
import iskallia.vault.gear.attribute.VaultGearModifier;
import iskallia.vault.gear.attribute.config.ConfigurableAttributeGenerator;
import iskallia.vault.gear.attribute.type.VaultGearAttributeType;
import iskallia.vault.gear.comparator.VaultGearAttributeComparator;
import iskallia.vault.gear.reader.VaultGearModifierReader;
import iskallia.vault.init.ModConfigs;
import iskallia.vault.init.ModGearAttributes;
import iskallia.vault.mana.ManaAction;
import iskallia.vault.mana.ManaPlayer;
import iskallia.vault.snapshot.AttributeSnapshot;
import iskallia.vault.snapshot.AttributeSnapshotHelper;
import iskallia.vault.util.MiscUtils;
import iskallia.vault.util.NetcodeUtils;
import iskallia.vault.util.calc.AbilityPowerHelper;
import iskallia.vault.util.calc.CopiousHelper;
import iskallia.vault.util.calc.ItemQuantityHelper;
import iskallia.vault.util.calc.ItemRarityHelper;
import iskallia.vault.util.calc.ThornsHelper;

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

import xyz.valvaria.woldsvaults.api.util.VaultGearAttributeHelper;
import xyz.valvaria.woldsvaults.modifiers.gear.lib.ComboAttribute;

/**
 * A combo attribute that deals bonus damage based on a scaled attribute value.
 * The scaled attribute's current value is multiplied by a configurable multiplier and
 * dealt as bonus player attack damage when the combo triggers.
 */
public class DamageBurstComboAttribute extends ComboAttribute {
    /**
     * Formats percentages with at most two decimals and no trailing zeros, so after scaling by 100
     * a multiplier of 0.05 prints as 5 and 0.125 as 12.5.
     */
    private static final DecimalFormat FORMAT = new DecimalFormat("0.##");

    /**
     * The attribute whose value will be used for bonus damage calculation.
     * Examples: ABILITY_POWER, HEALTH, THORNS_DAMAGE_FLAT, etc.
     */
    private final VaultGearAttribute<?> scaledAttribute;

    /**
     * Multiplier applied to the scaled attribute's value.
     * Example: 0.05f (5% of the attribute value as bonus damage)
     */
    private final float damageMultiplier;

    /**
     * Required hits, effect and duration go to the parent. A null scaled attribute is accepted and
     * simply makes calculateBonusDamage return zero.
     */
    public DamageBurstComboAttribute(int requiredHits, ResourceLocation associatedEffect, int effectDuration,
                                     VaultGearAttribute<?> scaledAttribute, float damageMultiplier) {
        super(requiredHits, associatedEffect, effectDuration);
        this.scaledAttribute = scaledAttribute;
        this.damageMultiplier = damageMultiplier;
    }

    public VaultGearAttribute<?> getScaledAttribute() {
        return scaledAttribute;
    }

    public float getDamageMultiplier() {
        return damageMultiplier;
    }

    /**
     * Calculates the bonus damage based on the scaled attribute's current value.
     *
     * @param attacker The entity to get the attribute value from
     * @return The calculated bonus damage
     */
    public float calculateBonusDamage(LivingEntity attacker) {
        // Only players get a bonus; any other attacker, or an instance with no scaled attribute,
        // yields 0. For example, if the ability power branch returns 40 and the multiplier is
        // 0.05, the result is 40 * 0.05 = 2 damage.
        if (scaledAttribute != null && attacker instanceof Player player) {
            // The snapshot is fetched up front, but only the final fallback branch reads it.
            AttributeSnapshot cachedSnapshot = AttributeSnapshotHelper.getInstance().getSnapshot(attacker);
            float attributeValue = 0.0F;

            // Use the correct methods to get player attribute values based on the attribute type
            if (scaledAttribute.getRegistryName().equals(ModGearAttributes.ABILITY_POWER.getRegistryName())) {
                // Branches match by registry name, so the named attributes below bypass the
                // snapshot entirely and each uses its own helper or entity value.
                attributeValue =  AbilityPowerHelper.getAbilityPower(player);
            } else if (scaledAttribute.getRegistryName().equals(ModGearAttributes.THORNS_DAMAGE_FLAT.getRegistryName())) {
                attributeValue =  ThornsHelper.getAdditionalThornsFlatDamage(player);
            } else if (scaledAttribute.getRegistryName().equals(ModGearAttributes.HEALTH.getRegistryName())) {
                // For HEALTH the value comes from the attacking entity itself via m_21233_ rather
                // than from a gear helper.
                attributeValue =  attacker.m_21233_();
            } else if (scaledAttribute.getRegistryName().equals(ModGearAttributes.ITEM_QUANTITY.getRegistryName())) {
                attributeValue =  ItemQuantityHelper.getItemQuantity(attacker);
            } else if (scaledAttribute.getRegistryName().equals(ModGearAttributes.ITEM_RARITY.getRegistryName())) {
                attributeValue =  ItemRarityHelper.getItemRarity(attacker);
            } else if (scaledAttribute.getRegistryName().equals(ModGearAttributes.COPIOUSLY.getRegistryName())) {
                attributeValue =  CopiousHelper.getCopiousChance(attacker);
            } else if (scaledAttribute.getRegistryName().equals(ModGearAttributes.MANA_ADDITIVE_PERCENTILE.getRegistryName())) {
                // Both mana branches leave the value at 0 when the player is not a ManaPlayer. The
                // percentile attribute scales off maximum mana, while the flat one uses current
                // mana.
                if (player instanceof ManaPlayer manaPlayer) {
                    attributeValue= manaPlayer.getManaMax();
                }
            } else if (scaledAttribute.getRegistryName().equals(ModGearAttributes.MANA_ADDITIVE.getRegistryName())) {
                if (player instanceof ManaPlayer manaPlayer) {
                    attributeValue = manaPlayer.getMana();
                }
            } else {
                // Any other attribute is read from the snapshot. Only Float and Double results are
                // used, so an Integer, another Number type or null leaves the value at 0.
                Number rawValue = VaultGearAttributeHelper.resolveSnapshotValue(cachedSnapshot, scaledAttribute);
                if (rawValue instanceof Float) {
                    attributeValue = rawValue.floatValue();
                } else if (rawValue instanceof Double) {
                    attributeValue = (float) rawValue.doubleValue();
                }
            }
            // The product is not clamped, so a negative stat or multiplier gives a negative
            // result, which triggerComboEffect then ignores.
            return attributeValue * this.damageMultiplier;
        }

        return 0.0F;
    }

    public static VaultGearAttributeType<DamageBurstComboAttribute> type() {
        // Arguments are, in order: buffer writer, buffer reader, network writer, network reader,
        // JSON serializer, NBT reader and NBT writer. Each reader must consume fields in exactly
        // the order its writer produced them: base combo data, identifier, multiplier float.
        return VaultGearAttributeType.of(
                (buf, attribute) -> {
                    attribute.writeToBuf(buf);
                    // A missing attribute, or one whose registry name is null, is written as the
                    // parsed empty location, so the identifier slot is always present. The reader
                    // maps an identifier with an empty string form back to a null attribute.
                    ResourceLocation attrKey = attribute.getScaledAttribute() == null ? ResourceLocation.parse("") : attribute.getScaledAttribute().getRegistryName();
                    buf.writeIdentifier(attrKey == null ? ResourceLocation.parse("") : attrKey);
                    buf.writeFloat(attribute.getDamageMultiplier());
                },
                buf -> {
                    BaseData base = readBaseFromBuf(buf);
                    ResourceLocation attrLoc = buf.readIdentifier();
                    // Non-empty identifiers are resolved through the registry at read time, so the
                    // decoded instance holds whatever the registry returns for that name.
                    VaultGearAttribute<?> attr = attrLoc.toString().isEmpty() ? null : VaultGearAttributeRegistry.getAttribute(attrLoc);
                    float mult = buf.readFloat();
                    return new DamageBurstComboAttribute(base.requiredHits, base.associatedEffect, base.effectDuration, attr, mult);
                },
                (buf, attribute) -> {
                    // The network pair mirrors the buffer pair but goes through writeNetToBuf,
                    // readBaseNetFromBuf and NetcodeUtils for the base data and identifier.
                    attribute.writeNetToBuf(buf);
                    ResourceLocation attrKey = attribute.getScaledAttribute() == null ? ResourceLocation.parse("") : attribute.getScaledAttribute().getRegistryName();
                    NetcodeUtils.writeIdentifier(buf, attrKey == null ? ResourceLocation.parse("") : attrKey);
                    buf.writeFloat(attribute.getDamageMultiplier());
                },
                buf -> {
                    BaseData base = readBaseNetFromBuf(buf);
                    ResourceLocation attrLoc = NetcodeUtils.readIdentifier(buf);
                    VaultGearAttribute<?> attr = attrLoc.toString().isEmpty() ? null : VaultGearAttributeRegistry.getAttribute(attrLoc);
                    float mult = buf.readFloat();
                    return new DamageBurstComboAttribute(base.requiredHits, base.associatedEffect, base.effectDuration, attr, mult);
                },
                VaultGearAttributeType.GSON::toJsonTree,
                tag -> {
                    CompoundTag compoundTag = (CompoundTag)tag;
                    BaseData base = readBaseFromNbt(compoundTag);
                    // An empty scaledAttribute string gives a null attribute; otherwise the string
                    // is parsed and looked up in the registry.
                    String attrLoc = compoundTag.m_128461_("scaledAttribute");
                    VaultGearAttribute<?> attr = attrLoc.isEmpty() ? null : VaultGearAttributeRegistry.getAttribute(ResourceLocation.parse(attrLoc));
                    float mult = compoundTag.m_128457_("damageMultiplier");
                    return new DamageBurstComboAttribute(base.requiredHits, base.associatedEffect, base.effectDuration, attr, mult);
                },
                attribute -> {
                    CompoundTag compoundTag = attribute.writeToNbt();
                    // Adds the two keys the NBT reader expects on top of the base tag from
                    // writeToNbt, writing an empty string when there is no attribute.
                    ResourceLocation attrKey = attribute.getScaledAttribute() == null ? null : attribute.getScaledAttribute().getRegistryName();
                    compoundTag.m_128359_("scaledAttribute", attrKey == null ? "" : attrKey.toString());
                    compoundTag.m_128350_("damageMultiplier", attribute.getDamageMultiplier());
                    return compoundTag;
                }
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

    /**
     * Override to apply bonus damage based on the scaled attribute's current value.
     */
    @Override
    public void triggerComboEffect(Player player, LivingEntity target, ComboAttribute attribute) {
        // The bonus is computed from the attribute passed in, while the particle colour comes from
        // this instance's associated effect. Any other ComboAttribute subtype does nothing here.
        if (attribute instanceof DamageBurstComboAttribute damageBurst) {
            float bonusDamage = damageBurst.calculateBonusDamage(player);

            // A zero or negative bonus skips damage, mana drain and particles alike. A positive
            // bonus also guarantees that getScaledAttribute is non-null below, because
            // calculateBonusDamage returns 0 without one.
            if (bonusDamage > 0) {
                // The flag is pushed only around the bonus damage call and popped on both exit
                // paths, so each push is paired with one pop.
                ActiveFlags.IS_AOE_ATTACKING.push();
                target.m_6469_(DamageSource.m_19344_(player), bonusDamage);
                // For every attribute except MANA_ADDITIVE the method finishes here. Only the
                // MANA_ADDITIVE path drains mana before the same pop and particles.
                if(!damageBurst.getScaledAttribute().equals(ModGearAttributes.MANA_ADDITIVE)) {
                    ActiveFlags.IS_AOE_ATTACKING.pop();
                    if (this.getAssociatedEffect() != null) {
                        spawnComboParticles(target, this.getAssociatedEffect().m_19484_());
                    }
                    return;
                }
                if (player instanceof ManaPlayer manaPlayer) {
                    // Drains 2.5% of maximum mana per trigger, whatever bonus was dealt; with a
                    // maximum of 200 the cost is 5 mana.
                    manaPlayer.decreaseMana(ManaAction.PLAYER_ACTION, manaPlayer.getManaMax() * 0.025f);
                }
                ActiveFlags.IS_AOE_ATTACKING.pop();
                if (this.getAssociatedEffect() != null) {
                    spawnComboParticles(target, this.getAssociatedEffect().m_19484_());
                }
            }
        }
    }


    /**
     * Spawns VFX particles at the target's position using the effect's color.
     * @param target The entity to spawn particles on
     * @param colorInt The effect's color as an integer (0xRRGGBB format)
     */
    private static void spawnComboParticles(LivingEntity target, int colorInt) {
        // Particles are sent only from a server level; on any other level nothing is spawned.
        if (!(target.f_19853_ instanceof ServerLevel serverLevel)) {
            return;
        }

        // Extract RGB values from the integer color
        float red = ((colorInt >> 16) & 0xFF) / 255.0f;
        // Each channel is one byte shifted down and scaled to the range 0 to 1. For example,
        // colour 0xFF8000 gives red 1.0, green 128/255 ≈ 0.502 and blue 0.0.
        float green = ((colorInt >> 8) & 0xFF) / 255.0f;
        float blue = (colorInt & 0xFF) / 255.0f;

        // Create Vector3f with RGB values
        Vector3f color = new Vector3f(red, green, blue);
        // 1.2 is the dust particle scale passed alongside the colour.
        DustParticleOptions particleOptions = new DustParticleOptions(color, 1.2f);

        // Spawn particles at the target's position (centered on body)
        serverLevel.m_8767_(particleOptions,
                target.m_20185_(),
                target.m_20186_() + (target.m_20206_() * 0.5),
                target.m_20189_(),
                20, // particle count
                0.5, 0.5, 0.5, // spread radius (x, y, z)
                0.05 // particle speed
        );
    }

    /**
     * Merges and orders rolled instances of this attribute for the gear system.
     */
    public static class ComparatorImpl extends VaultGearAttributeComparator<DamageBurstComboAttribute> {
        private ComparatorImpl() {
        }

        @Override
        public Optional<DamageBurstComboAttribute> merge(DamageBurstComboAttribute thisValue, DamageBurstComboAttribute thatValue) {
            // Merging keeps the larger required hits, duration and multiplier, but takes the
            // effect and scaled attribute from thisValue only. Merging 5 hits at 0.05 with 3 hits
            // at 0.08 yields 5 hits at 0.08.
            return Optional.of(new DamageBurstComboAttribute(
                    Math.max(thisValue.getRequiredHits(), thatValue.getRequiredHits()),
                    thisValue.getAssociatedEffectId(),
                    Math.max(thisValue.getEffectDuration(), thatValue.getEffectDuration()),
                    thisValue.getScaledAttribute(),
                    Math.max(thisValue.getDamageMultiplier(), thatValue.getDamageMultiplier())
            ));
        }

        @Override
        public Optional<DamageBurstComboAttribute> difference(DamageBurstComboAttribute thisValue, DamageBurstComboAttribute thatValue) {
            // No difference is ever reported between two instances.
            return Optional.empty();
        }

        @Nonnull
        public Comparator<DamageBurstComboAttribute> getComparator() {
            // Orders by multiplier first and uses required hits only to break ties, so 0.08 with 3
            // hits sorts above 0.05 with 10 hits.
            return Comparator.comparing(
                    DamageBurstComboAttribute::getDamageMultiplier
            ).thenComparing(
                    DamageBurstComboAttribute::getRequiredHits
            );
        }
    }

    /**
     * Holds the scaled attribute as a resource location plus the multiplier roll range, on top of
     * the parent's hit range, effect and duration.
     */
    public static class Config extends ComboAttribute.Config {
        @Expose
        private final ResourceLocation scaledAttribute;
        @Expose
        private final FloatRollRangeEntry damageMultiplier;

        public Config(IntRollRangeEntry requiredHits,
                      ResourceLocation associatedEffect,
                      int effectDuration,
                      ResourceLocation scaledAttribute,
                      FloatRollRangeEntry damageMultiplier) {
            super(requiredHits, associatedEffect, effectDuration);
            this.scaledAttribute = scaledAttribute;
            this.damageMultiplier = damageMultiplier;
        }

        public VaultGearAttribute<?> getScaledAttribute() {
            // A null location returns null without a lookup. Otherwise the registry is queried on
            // every call rather than cached.
            if (scaledAttribute == null) {
                return null;
            }
            return VaultGearAttributeRegistry.getAttribute(this.scaledAttribute);
        }

        public ResourceLocation getScaledAttributeResource() {
            return scaledAttribute;
        }

        public FloatRollRangeEntry getDamageMultiplier() {
            return damageMultiplier;
        }
    }

    /**
     * Turns Config entries into concrete instances and describes their ranges for display and roll
     * quality.
     */
    public static class Generator extends ConfigurableAttributeGenerator<DamageBurstComboAttribute, Config> {
        @Nullable
        @Override
        public Class<Config> getConfigurationObjectClass() {
            return Config.class;
        }

        @Nullable
        @Override
        public MutableComponent getConfigRangeDisplay(VaultGearModifierReader<DamageBurstComboAttribute> reader,
                                                      Config min, Config max) {
            // Spans the lowest multiplier of min to the highest of max, scaled to percent: 0.05
            // and 0.125 give 5%-12.5%.
            return new TextComponent(FORMAT.format(min.getDamageMultiplier().getMin() * 100) + "%")
                    .m_130946_("-")
                    .m_130946_(FORMAT.format(max.getDamageMultiplier().getMax() * 100) + "%");
        }

        @Nullable
        @Override
        public MutableComponent getConfigDisplay(VaultGearModifierReader<DamageBurstComboAttribute> reader, Config object) {
            // Both ends of the range come from the same object, so it shows only that one config's
            // own multiplier span.
            MutableComponent range = getConfigRangeDisplay(reader, object);
            if (range == null) {
                return null;
            }

            VaultGearAttribute<?> attr = object.getScaledAttribute();
            // The name falls back in this order: the attribute reader's modifier name, then the
            // last path segment of the configured location with underscores as spaces, then the
            // literal stat. For example, the path a/ability_power becomes ability power.
            String attrName = "stat";
            if (attr != null && attr.getReader() != null) {
                attrName = attr.getReader().getModifierName();
            } else if (object.getScaledAttributeResource() != null) {
                ResourceLocation res = object.getScaledAttributeResource();
                String path = res.m_135815_();
                int idx = path.lastIndexOf('/');
                attrName = path.substring(idx < 0 ? 0 : idx + 1).replace('_', ' ');
            }
            // Only the minimum of the required hits range is shown, not the whole range.
            return new TextComponent("")
                    .m_130948_(reader.getColoredTextStyle())
                    .m_130946_("Every ")
                    .m_130946_(String.valueOf(object.getRequiredHits().getMin()))
                    .m_130946_(" hits, deals ")
                    .m_7220_(range.m_130948_(reader.getColoredTextStyle()))
                    .m_130946_(" of your ")
                    .m_7220_(attr != null && attr.getReader() != null
                            ? new TextComponent(attrName).m_130948_(attr.getReader().getColoredTextStyle())
                            : new TextComponent(attrName))
                    .m_130946_(" as bonus damage.");
        }

        @Override
        public DamageBurstComboAttribute generateRandomValue(Config object, Random random) {
            // A fresh scrambled generator is seeded from one draw of the caller's Random. The
            // multiplier is drawn before the hit count, so reordering these calls changes which
            // values a given seed produces.
            JavaRandom rand = JavaRandom.ofScrambled(random.nextLong());
            float multiplier = object.getDamageMultiplier().getRandom(rand);
            int hits =  object.getRequiredHits().getRandom(rand);
            return new DamageBurstComboAttribute(
                    hits,
                    object.getAssociatedEffectId(),
                    object.getEffectDuration(),
                    object.getScaledAttribute(),
                    multiplier
            );
        }

        @Override
        public Optional<DamageBurstComboAttribute> getMinimumValue(List<Config> configurations) {
            // Picks the config with the lowest multiplier minimum and pairs it with that same
            // config's minimum hits, so hits are not minimised across configs independently. An
            // empty list gives an empty Optional.
            return configurations.stream()
                    .min(Comparator.comparing(config -> config.getDamageMultiplier().getMin()))
                    .map(config -> new DamageBurstComboAttribute(
                            config.getRequiredHits().getMin(),
                            config.getAssociatedEffectId(),
                            config.getEffectDuration(),
                            config.getScaledAttribute(),
                            config.getDamageMultiplier().getMin()
                    ));
        }

        @Override
        public Optional<DamageBurstComboAttribute> getMaximumValue(List<Config> configurations) {
            // Mirrors getMinimumValue, using the rolled maximums of the config with the highest
            // rolled multiplier maximum.
            return configurations.stream()
                    .max(Comparator.comparing(config -> config.getDamageMultiplier().getRolledMaximum()))
                    .map(config -> new DamageBurstComboAttribute(
                            config.getRequiredHits().getRolledMaximum(),
                            config.getAssociatedEffectId(),
                            config.getEffectDuration(),
                            config.getScaledAttribute(),
                            config.getDamageMultiplier().getRolledMaximum()
                    ));
        }

        @Override
        public Optional<Float> getRollPercentage(DamageBurstComboAttribute value, List<Config> configurations) {
            // Roll quality depends on the multiplier alone; required hits and the scaled attribute
            // do not affect the percentage.
            return MiscUtils.getFloatValueRange(value.getDamageMultiplier(), getMinimumValue(configurations), getMaximumValue(configurations), DamageBurstComboAttribute::getDamageMultiplier);
        }
    }

    /**
     * Produces tooltip and JSON text for rolled instances.
     */
    public static class Reader extends VaultGearModifierReader<DamageBurstComboAttribute> {
        protected Reader() {
            // The modifier name is empty, and the integer is the colour handed to the parent
            // reader.
            super("", 0xe35f12);
        }

        @Nullable
        @Override
        public MutableComponent getDisplay(VaultGearAttributeInstance<DamageBurstComboAttribute> instance, VaultGearModifier.AffixType type) {
            DamageBurstComboAttribute attribute = instance.getValue();
            MutableComponent multDisplay = this.getValueDisplay(attribute);
            if (multDisplay == null) {
                return null;
            }
            VaultGearAttribute<?> attr = attribute.getScaledAttribute();
            MutableComponent attrNameComponent;
            // This follows the same fallback idea as the config display. However, the registry
            // path is used whole with underscores replaced, not trimmed to its last segment.
            if (attr != null && attr.getReader() != null) {
                attrNameComponent = new TextComponent(attr.getReader().getModifierName())
                        .m_130948_(attr.getReader().getColoredTextStyle());
            } else if (attr != null) {
                attrNameComponent = new TextComponent(attr.getRegistryName().m_135815_().replace('_', ' '));
            } else {
                attrNameComponent = new TextComponent("stat");
            }
            // The hit count and percentage are styled with the uniqueHighlight colour, and the
            // whole line takes this reader's coloured style.
            return (new TextComponent(""))
                    .m_7220_(type.getAffixPrefixComponent(true))
                    .m_130946_("Every ")
                    .m_7220_((new TextComponent(String.valueOf(attribute.getRequiredHits()))).m_130948_(Style.f_131099_.m_131148_(ModConfigs.COLORS.getColor("uniqueHighlight"))))
                    .m_130946_(" hits, deal ")
                    .m_7220_(multDisplay.m_130948_(Style.f_131099_.m_131148_(ModConfigs.COLORS.getColor("uniqueHighlight"))))
                    .m_130946_(" of your ")
                    .m_7220_(attrNameComponent)
                    .m_130946_(" as bonus damage")
                    .m_6270_(this.getColoredTextStyle());
        }

        @Nullable
        @Override
        public MutableComponent getValueDisplay(DamageBurstComboAttribute value) {
            // Shows only the multiplier as a percentage. getDisplay adds the required hits and the
            // scaled attribute's name around it.
            return new TextComponent(DamageBurstComboAttribute.FORMAT.format(value.getDamageMultiplier() * 100) + "%");
        }

        protected void serializeTextElements(JsonArray out, VaultGearAttributeInstance<DamageBurstComboAttribute> instance, VaultGearModifier.AffixType type) {
            DamageBurstComboAttribute attribute = instance.getValue();
            // The multiplier's sign chooses the affix prefix, with zero counted as positive.
            out.add(type.getAffixPrefix(attribute.getDamageMultiplier() >= 0));
            // Unlike getDisplay, this plain text leaves out the scaled attribute's name.
            out.add("Every " + attribute.getRequiredHits() + " hits, deal " + DamageBurstComboAttribute.FORMAT.format(attribute.getDamageMultiplier() * 100) + "% bonus damage");
        }
    }
}
