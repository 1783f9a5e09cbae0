/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.init;

import iskallia.vault.block.MonolithBlock;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class ModBlocks {
    public static MonolithBlock MONOLITH;
    public static Block ORNATE_CHAIN;
    public static Block VAULT_FORGE;
    public static Block VAULT_ARTISAN_STATION;
    public static Block CRYSTAL_WORKBENCH;
    public static Block SOOT;
    public static Block VAULT_MOSS;
    public static Item VAULT_SWEETS_ITEM;
    public static Item GILDED_SCONCE_ITEM;
}
