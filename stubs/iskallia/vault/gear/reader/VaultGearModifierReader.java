/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.gear.reader;

import com.google.gson.JsonArray;
import iskallia.vault.gear.attribute.VaultGearAttributeInstance;
import iskallia.vault.gear.attribute.VaultGearModifier;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;

public abstract class VaultGearModifierReader<T> {
    private final String modifierName;
    private final int color;

    protected VaultGearModifierReader(String modifierName, int color) {
        this.modifierName = modifierName;
        this.color = color;
    }

    public String getModifierName() {
        return modifierName;
    }

    public Style getColoredTextStyle() {
        return Style.f_131099_.m_131148_(TextColor.m_131266_(color));
    }

    public abstract MutableComponent getDisplay(VaultGearAttributeInstance<T> instance, VaultGearModifier.AffixType type);

    public abstract MutableComponent getValueDisplay(T value);

    protected abstract void serializeTextElements(JsonArray out, VaultGearAttributeInstance<T> instance,
                                                  VaultGearModifier.AffixType type);
}
