/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.gear.data;

import iskallia.vault.gear.attribute.VaultGearAttribute;
import iskallia.vault.gear.attribute.VaultGearAttributeInstance;
import iskallia.vault.gear.attribute.VaultGearAttributeRegistry;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class VaultGearData {
    private final List<VaultGearAttributeInstance<?>> values = new ArrayList<>();

    public static VaultGearData read(ItemStack stack) {
        VaultGearData data = new VaultGearData();
        CompoundTag gear = stack.m_41784_().m_128469_("vaultGearData");
        for (String key : gear.m_128431_()) {
            VaultGearAttribute<?> attribute = VaultGearAttributeRegistry.getAttribute(new ResourceLocation(key));
            if (attribute != null) {
                data.add(attribute, gear.m_128423_(key));
            }
        }
        return data;
    }

    private <T> void add(VaultGearAttribute<T> attribute, Tag tag) {
        values.add(new VaultGearAttributeInstance<>(attribute, attribute.getType().readNbt(tag)));
    }

    public List<VaultGearAttributeInstance<?>> getAllAttributes() {
        return values;
    }

    public boolean hasAttribute(VaultGearAttribute<?> attribute) {
        return values.stream().anyMatch(instance -> instance.getAttribute() == attribute);
    }

    @SuppressWarnings("unchecked")
    public <T> Optional<T> getFirstValue(VaultGearAttribute<T> attribute) {
        return values.stream().filter(instance -> instance.getAttribute() == attribute)
                .findFirst().map(instance -> (T) instance.getValue());
    }
}
