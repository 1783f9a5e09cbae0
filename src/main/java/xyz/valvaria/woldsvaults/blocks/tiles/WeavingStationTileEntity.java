/*
 * The weaving station's block entity: it names and opens the station's menu and offers the
 * weaving recipes, the recipe type whose recipes the station's grid lists.
 */
package xyz.valvaria.woldsvaults.blocks.tiles;

import iskallia.vault.block.entity.base.ForgeRecipeTileEntity;
import iskallia.vault.config.recipe.ForgeRecipeType;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

import xyz.valvaria.woldsvaults.blocks.containers.weaving.WeavingStationContainer;
import xyz.valvaria.woldsvaults.init.ModBlocks;
import xyz.valvaria.woldsvaults.init.ModForgeRecipeTypes;

/**
 * Everything forge-specific is inherited from the vault mod's ForgeRecipeTileEntity; this subclass
 * supplies only the block entity type, the recipe list, the title and the menu.
 */
public class WeavingStationTileEntity extends ForgeRecipeTileEntity {
    public WeavingStationTileEntity(BlockPos pos, BlockState state) {
        // The type comes from the static field in ModBlocks, whose factory is this same
        // constructor.
        super(ModBlocks.WEAVING_STATION_BLOCK_ENTITY_TYPE, pos, state);
    }

    @Override
    public List<ForgeRecipeType> getSupportedRecipeTypes() {
        // A one-element immutable list, so the station offers weaving recipes and no other type;
        // it is the same type the weaving_recipes config is tied to in ModConfigs.
        return List.of(ModForgeRecipeTypes.WEAVING);
    }

    @Override
    public Component m_5446_() {
        // A fixed literal title, not a translation key, so it reads the same in every language.
        return new TextComponent("Weaving Station");
    }

    @Override
    public AbstractContainerMenu m_7208_(int windowId, Inventory inventory, Player player) {
        // The menu is given this block entity, so it works on this station's own state.
        return new WeavingStationContainer(windowId, inventory, this);
    }
}
