/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.init;

import iskallia.vault.block.MonolithBlock;
import iskallia.vault.block.entity.MonolithTileEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;

public final class ModBlocks {
    public static MonolithBlock MONOLITH = new MonolithBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_));
    public static BlockEntityType<MonolithTileEntity> MONOLITH_TILE_ENTITY = BlockEntityType.Builder.m_155273_(MonolithTileEntity::new, MONOLITH).m_58966_(null);
    public static Block ORNATE_CHAIN;
    public static Block SOOT;
    public static Block VAULT_MOSS;
    public static Item VAULT_SWEETS_ITEM;
    public static Item GILDED_SCONCE_ITEM;
}
