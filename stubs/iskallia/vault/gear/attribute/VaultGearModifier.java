/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.gear.attribute;

import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.TextComponent;

public class VaultGearModifier<T> extends VaultGearAttributeInstance<T> {
    public VaultGearModifier(VaultGearAttribute<T> attribute, T value) {
        super(attribute, value);
    }

    public static <T> VaultGearModifier<T> cast(VaultGearAttribute<T> attribute, Object value) {
        return new VaultGearModifier<>(attribute, attribute.getType().cast(value));
    }

    public enum AffixType {
        PREFIX,
        SUFFIX,
        IMPLICIT;

        public String getAffixPrefix(boolean positive) {
            return this == IMPLICIT ? "" : positive ? "+ " : "- ";
        }

        public MutableComponent getAffixPrefixComponent(boolean positive) {
            return new TextComponent(getAffixPrefix(positive));
        }
    }
}
