/* Example, not shipped with the mod: starts the mods on the classpath through the stand-in loader, as a client with its integrated server, and prints what they registered. */
package example;

import java.util.Arrays;
import java.util.stream.Collectors;

import cpw.mods.modlauncher.TransformingClassLoader;
import iskallia.vault.block.entity.CrystalWorkbenchWorkspace;
import iskallia.vault.block.VaultCrateBlock;
import iskallia.vault.config.gear.VaultGearTierConfig;
import iskallia.vault.config.recipe.ForgeRecipeType;
import iskallia.vault.core.data.adapter.Adapters;
import iskallia.vault.gear.VaultGearClassification;
import iskallia.vault.gear.VaultGearRarity;
import iskallia.vault.gear.attribute.VaultGearAttribute;
import iskallia.vault.gear.attribute.VaultGearAttributeRegistry;
import iskallia.vault.item.tool.ToolMaterial;
import iskallia.vault.util.calc.PlayerStat;
import net.joseph.vaultfilters.attributes.abstracts.VaultAttribute;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import org.spongepowered.asm.mixin.MixinEnvironment;

public class PrintRegistrations {
    public static void main(String[] args) {
        ModLoader.launch();
        for (IForgeRegistry<?> registry : ForgeRegistries.inLoadOrder()) {
            // Keys in the minecraft namespace are dropped, which leaves only what the mods
            // registered.
            print(registry.getRegistryName().m_135815_(), registry.getKeys().stream().filter(key -> !key.m_135827_().equals("minecraft")).map(Object::toString));
        }
        print("gear attribute", VaultGearAttributeRegistry.getRegistry().getValues().stream().map(VaultGearAttribute::getRegistryName).map(Object::toString));
        print("filter attribute", VaultAttribute.ATTRIBUTES.keySet().stream());
        print("skill type", Adapters.SKILL.getIds().stream());
        NetworkRegistry.CHANNELS.forEach((name, channel) -> print("message on " + name, channel.messageTypes().stream().map(Class::getSimpleName)));
        print("crate type", Arrays.stream(VaultCrateBlock.Type.values()).map(Enum::name));
        print("gear rarity", Arrays.stream(VaultGearRarity.values()).map(Enum::name));
        print("gear classification", Arrays.stream(VaultGearClassification.values()).map(Enum::name));
        print("forge recipe type", Arrays.stream(ForgeRecipeType.values()).map(Enum::name));
        print("affix tag group", Arrays.stream(VaultGearTierConfig.ModifierAffixTagGroup.values()).map(Enum::name));
        print("player stat", Arrays.stream(PlayerStat.values()).map(Enum::name));
        print("tool material", Arrays.stream(ToolMaterial.values()).map(Enum::name));
        print("crystal workbench socket", Arrays.stream(CrystalWorkbenchWorkspace.Socket.values()).map(Enum::name));
        // Auditing makes Mixin load every class its mixins target that is not loaded yet, so the
        // list printed next also holds those targets.
        MixinEnvironment.getCurrentEnvironment().audit();
        print("classes changed by mixins", TransformingClassLoader.transformedClasses().stream().sorted());
    }

    private static void print(String kind, java.util.stream.Stream<String> names) {
        System.out.println(kind + ": " + names.collect(Collectors.joining(", ")));
    }
}
