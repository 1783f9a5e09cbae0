/*
 * A talent that adds gear attribute bonuses to a player only while they dual wield. Attributes and
 * values are parallel lists paired by index, and 1.0 is used wherever a value is missing. Each
 * tick it watches for the dual-wield state to flip and refreshes the snapshot, then adds or
 * removes the attribute modifiers to match the unlock and dual-wield state. The same lists are
 * written and read in bit, NBT and JSON forms.
 */
package xyz.valvaria.woldsvaults.talent.dual_wield;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import iskallia.vault.core.data.adapter.Adapters;
import iskallia.vault.core.net.BitBuffer;
import iskallia.vault.gear.VaultGearHelper;
import iskallia.vault.gear.attribute.VaultGearAttribute;
import iskallia.vault.gear.attribute.VaultGearAttributeInstance;
import iskallia.vault.skill.base.SkillContext;
import iskallia.vault.skill.base.TickingSkill;
import iskallia.vault.skill.talent.GearAttributeSkill;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;

public class StatBoostDualWieldTalent extends DualWieldTalent implements GearAttributeSkill, TickingSkill {

    /**
     * Index i of attributes pairs with index i of values; extra values beyond the attribute count
     * are ignored by buildInstances and by the writers.
     */
    private List<VaultGearAttribute<?>> attributes = new ArrayList<>();
    private List<Double> values = new ArrayList<>();
    /**
     * Holds the dual-wield state seen on the previous tick; none of the write methods store it, so
     * it starts false on every new instance.
     */
    private transient boolean lastDualWielding = false;

    public StatBoostDualWieldTalent(int unlockLevel, int learnPointCost, int regretPointCost,
                                    List<VaultGearAttribute<?>> attributes, List<Double> values) {
        super(unlockLevel, learnPointCost, regretPointCost);
        setAttributes(attributes, values);
    }

    public StatBoostDualWieldTalent(int unlockLevel, int learnPointCost, int regretPointCost,
                                    VaultGearAttribute<?> attribute, double value) {
        this(unlockLevel, learnPointCost, regretPointCost, List.of(attribute), List.of(value));
    }

    public StatBoostDualWieldTalent() {
        super();
    }

    /**
     * Copies both lists so that later changes to the caller's lists do not reach the talent, then
     * pads values with 1.0; for example, three attributes and one value v give values [v, 1.0,
     * 1.0].
     */
    private void setAttributes(List<VaultGearAttribute<?>> attrs, List<Double> vals) {
        this.attributes = attrs != null ? new ArrayList<>(attrs) : new ArrayList<>();
        this.values = vals != null ? new ArrayList<>(vals) : new ArrayList<>();
        // Ensure attributes and values are aligned
        while (this.values.size() < this.attributes.size()) {
            this.values.add(1.0);
        }
    }

    /**
     * Returns the live list rather than a copy, so a caller that changes it changes the talent.
     */
    public List<VaultGearAttribute<?>> getAttributes() {
        return attributes;
    }

    public List<Double> getValues() {
        return values;
    }

    /**
     * Needs both an unlocked talent and a server player who is dual wielding; any other source
     * gives false.
     */
    public boolean canApply(SkillContext context) {
        if(!this.isUnlocked()) return false;

        return context.getSource().as(ServerPlayer.class)
                .map(DualWieldTalent::isDualWielding)
                .orElse(false);
    }

    public void onAdd(SkillContext context) {
        // Both hooks call refreshSnapshot for a server-player source, the same call onTick makes
        // when the dual-wield state flips.
        context.getSource().as(ServerPlayer.class).ifPresent(this::refreshSnapshot);
    }

    public void onRemove(SkillContext context) {
        context.getSource().as(ServerPlayer.class).ifPresent(this::refreshSnapshot);
    }

    public void onTick(SkillContext context) {
        // Dynamically refresh snapshot when dual-wield state changes
        context.getSource().as(ServerPlayer.class).ifPresent(player -> {
            boolean currentlyDualWielding = isDualWielding(player);
            // The snapshot is refreshed only on the ticks where dual wielding starts or stops, not
            // on every tick.
            if (currentlyDualWielding != lastDualWielding) {
                lastDualWielding = currentlyDualWielding;
                refreshSnapshot(player);
            }
        });

        // Modifiers are synced every tick: removed when the talent is locked or the player is not
        // dual wielding, and added otherwise.
        if(!this.isUnlocked()) {
            this.onRemoveModifiers(context);
        }
        else {
            if(this.canApply(context)) {
                this.onAddModifiers(context);
            }
            else {
                this.onRemoveModifiers(context);
            }
        }
    }

    public Stream<VaultGearAttributeInstance<?>> getGearAttributes(SkillContext context) {
        // The stream is empty whenever canApply fails, so the bonuses disappear as soon as the
        // player stops dual wielding.
        if (!this.canApply(context)) {
            return Stream.empty();
        }

        return buildInstances();
    }

    @Override
    public void onRemoveModifiers(SkillContext context) {
        // Rebuilds the same instances that are used when adding, and removes each modifier by its
        // m_22209_ from the matching entity attribute; attributes for which m_21051_ returns null
        // are skipped.
        context.getSource().as(LivingEntity.class).ifPresent((entity) -> {
            Stream<VaultGearAttributeInstance<?>> instances = this.buildInstances();
            VaultGearHelper.getModifiers(this.getUuid(), instances).forEach((attribute, modifier) -> {
                AttributeInstance instance = entity.m_21051_(attribute);
                if (instance != null) {
                    instance.m_22120_(modifier.m_22209_());
                }

            });
        });
    }

    private Stream<VaultGearAttributeInstance<?>> buildInstances() {
        List<VaultGearAttributeInstance<?>> instances = new ArrayList<>();
        for (int i = 0; i < attributes.size(); i++) {
            VaultGearAttribute<?> attr = attributes.get(i);
            // An index past the end of values falls back to 1.0, the same default that the setter
            // and the readers pad with.
            double val = i < values.size() ? values.get(i) : 1.0;
            instances.add(VaultGearAttributeInstance.cast(attr, val));
        }
        return instances.stream();
    }

    @Override
    public void writeBits(BitBuffer buffer) {
        super.writeBits(buffer);
        // Writes the count first and then each attribute followed by its value, so readBits can
        // rebuild the pairs in a single loop.
        Adapters.INT.writeBits(this.attributes.size(), buffer);
        for (int i = 0; i < this.attributes.size(); i++) {
            Adapters.GEAR_ATTRIBUTE.writeBits(this.attributes.get(i), buffer);
            Adapters.DOUBLE.writeBits(i < this.values.size() ? this.values.get(i) : 1.0, buffer);
        }
    }

    @Override
    public void readBits(BitBuffer buffer) {
        super.readBits(buffer);
        int count = Adapters.INT.readBits(buffer).orElse(0);
        this.attributes = new ArrayList<>();
        this.values = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // An unreadable attribute throws, while an unreadable value becomes 1.0.
            this.attributes.add(Adapters.GEAR_ATTRIBUTE.readBits(buffer).orElseThrow());
            this.values.add(Adapters.DOUBLE.readBits(buffer).orElse(1.0));
        }
    }

    @Override
    public Optional<CompoundTag> writeNbt() {
        return super.writeNbt().map(nbt -> {
            // Pairs are stored under numbered keys; for example, two pairs give attributeCount 2
            // with attribute_0, value_0, attribute_1 and value_1.
            nbt.m_128405_("attributeCount", this.attributes.size());
            for (int i = 0; i < this.attributes.size(); i++) {
                final int index = i;
                Adapters.GEAR_ATTRIBUTE.writeNbt(this.attributes.get(index)).ifPresent(tag -> nbt.m_128365_("attribute_" + index, tag));
                Adapters.DOUBLE.writeNbt(index < this.values.size() ? this.values.get(index) : 1.0).ifPresent(tag -> nbt.m_128365_("value_" + index, tag));
            }
            return nbt;
        });
    }

    @Override
    public void readNbt(CompoundTag nbt) {
        super.readNbt(nbt);
        this.attributes = new ArrayList<>();
        this.values = new ArrayList<>();
        int count = nbt.m_128441_("attributeCount") ? nbt.m_128451_("attributeCount") : 0;

        // Backwards compatibility: single attribute/value pair
        if (count == 0 && nbt.m_128441_("attribute")) {
            Adapters.GEAR_ATTRIBUTE.readNbt(nbt.m_128423_("attribute")).ifPresent(attr -> {
                this.attributes.add(attr);
                this.values.add(Adapters.DOUBLE.readNbt(nbt.m_128423_("value")).orElse(1.0));
            });
            return;
        }

        for (int i = 0; i < count; i++) {
            final int index = i;
            // An unreadable attribute_i drops value_i with it; a missing value_i key gives 1.0.
            Adapters.GEAR_ATTRIBUTE.readNbt(nbt.m_128423_("attribute_" + index)).ifPresent(attr -> {
                this.attributes.add(attr);
                this.values.add(Adapters.DOUBLE.readNbt(nbt.m_128423_("value_" + index)).orElse(1.0));
            });
        }
    }

    @Override
    public Optional<JsonObject> writeJson() {
        return super.writeJson().map(json -> {
            // The attributes and their values go into two separate arrays, and each pair shares
            // the same position.
            JsonArray attrArray = new JsonArray();
            JsonArray valArray = new JsonArray();
            for (int i = 0; i < this.attributes.size(); i++) {
                Adapters.GEAR_ATTRIBUTE.writeJson(this.attributes.get(i)).ifPresent(attrArray::add);
                Adapters.DOUBLE.writeJson(i < this.values.size() ? this.values.get(i) : 1.0).ifPresent(valArray::add);
            }
            json.add("attributes", attrArray);
            json.add("values", valArray);
            return json;
        });
    }

    @Override
    public void readJson(JsonObject json) {
        super.readJson(json);
        this.attributes = new ArrayList<>();
        this.values = new ArrayList<>();
        // Both arrays are optional; if the values array is missing, the padding below gives every
        // attribute 1.0.
        if (json.has("attributes")) {
            json.get("attributes").getAsJsonArray().forEach(el ->
                    this.attributes.add(Adapters.GEAR_ATTRIBUTE.readJson(el).orElse(null)));
        }
        if (json.has("values")) {
            json.get("values").getAsJsonArray().forEach(el ->
                    this.values.add(Adapters.DOUBLE.readJson(el).orElse(1.0)));
        }
        // Ensure alignment
        while (this.values.size() < this.attributes.size()) {
            this.values.add(1.0);
        }
        // An attribute that fails to parse is dropped together with the value at its position.
        for (int i = this.attributes.size() - 1; i >= 0; i--) {
            if (this.attributes.get(i) == null) {
                this.attributes.remove(i);
                this.values.remove(i);
            }
        }
    }
}
