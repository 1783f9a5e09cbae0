/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.init;

import iskallia.vault.VaultMod;
import iskallia.vault.block.MonolithBlock;
import iskallia.vault.block.entity.MonolithTileEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;

public final class ModBlocks {
    public static MonolithBlock MONOLITH = new MonolithBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_));
    public static BlockEntityType<MonolithTileEntity> MONOLITH_TILE_ENTITY = BlockEntityType.Builder.m_155273_(MonolithTileEntity::new, MONOLITH).m_58966_(null);
    public static Block ORNATE_CHAIN = block("ornate_chain");
    public static Block VAULT_FORGE = block("vault_forge");
    public static Block VAULT_ARTISAN_STATION = block("vault_artisan_station");
    public static Block CRYSTAL_WORKBENCH = block("crystal_workbench");
    public static Block SOOT = block("soot");
    public static Block VAULT_MOSS = block("vault_moss");
    public static Item VAULT_SWEETS_ITEM = new Item().setRegistryName(VaultMod.id("vault_sweets"));
    public static Item GILDED_SCONCE_ITEM = block("gilded_sconce").m_5456_();

    private static Block block(String name) {
        Block block = new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_)).setRegistryName(VaultMod.id(name));
        new BlockItem(block, new Item.Properties()).setRegistryName(VaultMod.id(name));
        return block;
    }
}
