/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.init;

import iskallia.vault.VaultMod;
import iskallia.vault.item.CompanionItem;
import java.lang.reflect.Field;
import java.util.Locale;
import net.minecraft.world.item.Item;

public final class ModItems {
    public static CompanionItem COMPANION;
    public static Item AMPLIFYING_FOCUS, ANCIENT_COPPER_INGOT, AXE, BOOTS, BURGER_BUN, BURGER_CHEESE,
            BURGER_CHILI, BURGER_LETTUCE, BURGER_PATTY, BURGER_PICKLES, BURGER_SAUCE, BURGER_TOMATO, CARBON,
            CARBON_NUGGET, CHAOTIC_FOCUS, CHESTPLATE, DREAMSTONE, DRIFTWOOD, FOCUS, FUNDAMENTAL_FOCUS,
            GEMSTONE, GILDED_CHEST_SCROLL, GILDED_INGOT, HELMET, INSCRIPTION, INSCRIPTION_PIECE, JEWEL_POUCH,
            KEY_PIECE, KNOWLEDGE_STAR_ESSENCE, LEGGINGS, LIVING_CHEST_SCROLL, LIVING_ROCK, MAGIC_SILK, MAGNET,
            MOD_BOX, MOSSY_BONE, MYSTERY_EGG, NULLIFYING_FOCUS, OPPORTUNISTIC_FOCUS, ORNATE_CHEST_SCROLL,
            ORNATE_INGOT, OVERGROWN_WOODEN_CHUNK, ROTTEN_MEAT, SANDY_ROCKS, SHIELD, SILVER_SCRAP, SWEET_KIWI,
            SWORD, TOPAZ_SHARD, TRINKET, VAULT_ALLOY, VAULT_DIAMOND, VAULT_ESSENCE, VAULT_GOD_CHARM,
            VAULT_MEAT, VAULT_NECKLACE, VAULT_PLATING, VAULT_SCRAP, VELVET, WAND, WANING_FOCUS, WAXING_FOCUS,
            WILD_FOCUS, WOODEN_CHEST_SCROLL, WOODEN_CHUNK, VAULT_CRYSTAL;

    static {
        for (Field field : ModItems.class.getFields()) {
            try {
                Item item = (Item) field.getType().getConstructor().newInstance();
                field.set(null, item.setRegistryName(VaultMod.id(field.getName().toLowerCase(Locale.ROOT))));
            } catch (ReflectiveOperationException e) {
                throw new ExceptionInInitializerError(e);
            }
        }
    }
}
