/* Stand-in for Forge 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraftforge.registries;

import iskallia.vault.gear.modification.GearModificationRegistry;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>(new ResourceLocation("block"), Block.class);
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>(new ResourceLocation("item"), Item.class);
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = new ForgeRegistry<>(new ResourceLocation("mob_effect"), MobEffect.class);
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITIES = new ForgeRegistry<>(new ResourceLocation("block_entity_type"), BlockEntityType.class);
    public static final IForgeRegistry<MenuType<?>> CONTAINERS = new ForgeRegistry<>(new ResourceLocation("menu"), MenuType.class);

    /**
     * Not a Forge method; it lists these registries plus GearModificationRegistry.REGISTRY in a
     * fixed order.
     */
    public static List<IForgeRegistry<?>> inLoadOrder() {
        return List.of(BLOCKS, ITEMS, MOB_EFFECTS, BLOCK_ENTITIES, CONTAINERS, GearModificationRegistry.REGISTRY);
    }
}
