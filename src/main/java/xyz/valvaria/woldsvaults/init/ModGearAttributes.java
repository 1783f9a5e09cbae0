/*
 * The mod's gear attributes, registered in the vault mod's gear attribute registry event: four
 * chances summed as floats, the tier of a map, and the three combo attributes.
 */
package xyz.valvaria.woldsvaults.init;

import iskallia.vault.gear.attribute.VaultGearAttribute;
import iskallia.vault.gear.attribute.type.VaultGearAttributeType;
import iskallia.vault.gear.attribute.config.ConfigurableAttributeGenerator;
import iskallia.vault.gear.comparator.VaultGearAttributeComparator;
import iskallia.vault.gear.reader.VaultGearModifierReader;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import xyz.valvaria.woldsvaults.WoldsVaults;
import xyz.valvaria.woldsvaults.modifiers.gear.DamageBurstComboAttribute;
import xyz.valvaria.woldsvaults.modifiers.gear.HealthScalingComboAttribute;
import xyz.valvaria.woldsvaults.modifiers.gear.InvokeAbilityComboAttribute;

/**
 * Subscribed on the MOD bus to receive the vault mod's registry event for VaultGearAttribute.
 */
@Mod.EventBusSubscriber(modid = WoldsVaults.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModGearAttributes {
    /**
     * The simple attributes pass only a value type and leave the generator, reader and comparator
     * null; this one gets the id woldsvaults:dodge_percent.
     */
    public static final VaultGearAttribute<Float> DODGE_PERCENT = attribute("dodge_percent", VaultGearAttributeType.floatType(), null, null, null);
    public static final VaultGearAttribute<Float> HEXING_CHANCE = attribute("hexing_chance", VaultGearAttributeType.floatType(), null, null, null);
    public static final VaultGearAttribute<Float> BURNING_HIT_CHANCE = attribute("burning_hit_chance", VaultGearAttributeType.floatType(), null, null, null);
    public static final VaultGearAttribute<Float> ECHOING_CHANCE = attribute("echoing_chance", VaultGearAttributeType.floatType(), null, null, null);
    /**
     * The only integer attribute; the others are floats or combo types.
     */
    public static final VaultGearAttribute<Integer> MAP_TIER = attribute("map_tier", VaultGearAttributeType.intType(), null, null, null);

    /**
     * Each combo attribute takes all four parts from static factories on its own class, so any
     * change to how a combo is rolled, read or compared is made there.
     */
    public static final VaultGearAttribute<DamageBurstComboAttribute> DAMAGE_BURST_COMBO = attribute("damage_burst_combo",
            DamageBurstComboAttribute.type(), DamageBurstComboAttribute.generator(), DamageBurstComboAttribute.reader(), DamageBurstComboAttribute.comparator());
    public static final VaultGearAttribute<HealthScalingComboAttribute> HEALTH_SCALING_COMBO = attribute("health_scaling_combo",
            HealthScalingComboAttribute.type(), HealthScalingComboAttribute.generator(), HealthScalingComboAttribute.reader(), HealthScalingComboAttribute.comparator());
    public static final VaultGearAttribute<InvokeAbilityComboAttribute> INVOKE_ABILITY_COMBO = attribute("invoke_ability_combo",
            InvokeAbilityComboAttribute.type(), InvokeAbilityComboAttribute.generator(), InvokeAbilityComboAttribute.reader(), InvokeAbilityComboAttribute.comparator());

    /**
     * Builds the id in the mod's namespace and passes the parts in the constructor's order: type,
     * generator, reader, comparator.
     */
    private static <T> VaultGearAttribute<T> attribute(String name, VaultGearAttributeType<T> type, ConfigurableAttributeGenerator<T, ?> generator,
                                                       VaultGearModifierReader<T> reader, VaultGearAttributeComparator<T> comparator) {
        return new VaultGearAttribute<>(new ResourceLocation(WoldsVaults.MOD_ID, name), type, generator, reader, comparator);
    }

    @SubscribeEvent
    public static void registerGearAttributes(RegistryEvent.Register<VaultGearAttribute<?>> event) {
        // The list is written out by hand and registers the attributes in this order, so a new
        // attribute field must also be added here.
        List.of(DODGE_PERCENT, HEXING_CHANCE, BURNING_HIT_CHANCE, ECHOING_CHANCE, MAP_TIER,
                DAMAGE_BURST_COMBO, HEALTH_SCALING_COMBO, INVOKE_ABILITY_COMBO).forEach(event.getRegistry()::register);
    }
}
