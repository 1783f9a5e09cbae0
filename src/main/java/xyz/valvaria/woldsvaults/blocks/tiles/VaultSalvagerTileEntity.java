/*
 * The vault salvager's block entity: it names and opens the salvager's menu and holds an input slot
 * and two output slots. Each server tick in which the input holds something the vault mod's
 * recycler takes, and the outputs have room for what it gives, works the input a tick further;
 * when the recycler's time for it is up, one input item is replaced with the recycler's outputs.
 * The progress and that time go to the menu's progress arrow through a synced data array, and the
 * items are saved with the block entity.
 */
package xyz.valvaria.woldsvaults.blocks.tiles;

import iskallia.vault.init.ModConfigs;

import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;

import xyz.valvaria.woldsvaults.blocks.containers.VaultSalvagerContainer;
import xyz.valvaria.woldsvaults.init.ModBlocks;

public class VaultSalvagerTileEntity extends BlockEntity implements MenuProvider {
    /** Slot 0 is the input, slots 1 and 2 take the recycler's first and second output. */
    private final ItemStackHandler items = new ItemStackHandler(3) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
        }
    };
    private int progress;
    private int processTime;

    /** Index 0 is the ticks worked so far, index 1 the ticks the current input takes. */
    private final ContainerData dataAccess = new ContainerData() {
        @Override
        public int m_6413_(int index) {
            return index == 0 ? progress : processTime;
        }

        @Override
        public void m_8050_(int index, int value) {
            if (index == 0) {
                progress = value;
            } else {
                processTime = value;
            }
        }

        @Override
        public int m_6499_() {
            return 2;
        }
    };

    public VaultSalvagerTileEntity(BlockPos pos, BlockState state) {
        super(ModBlocks.VAULT_SALVAGER_BLOCK_ENTITY_TYPE, pos, state);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, VaultSalvagerTileEntity salvager) {
        ItemStack input = salvager.items.getStackInSlot(0);
        List<ItemStack> outputs = ModConfigs.VAULT_RECYCLER.getOutputs(input);
        boolean fits = IntStream.range(0, outputs.size()).allMatch(i -> salvager.items.insertItem(i + 1, outputs.get(i), true).m_41619_());
        // Nothing to salvage, or no room for the result: the work starts over.
        if (outputs.isEmpty() || !fits) {
            salvager.progress = 0;
            return;
        }
        salvager.processTime = ModConfigs.VAULT_RECYCLER.getProcessingTime(input);
        if (++salvager.progress >= salvager.processTime) {
            salvager.progress = 0;
            salvager.items.extractItem(0, 1, false);
            for (int i = 0; i < outputs.size(); i++) {
                salvager.items.insertItem(i + 1, outputs.get(i), false);
            }
        }
    }

    public ItemStackHandler getItems() {
        return this.items;
    }

    public ContainerData getDataAccess() {
        return this.dataAccess;
    }

    public float getProgressPercent() {
        return this.progress == 0 ? 0.0F : (float) this.progress / this.processTime;
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_("Items", this.items.serializeNBT());
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        this.items.deserializeNBT(tag.m_128469_("Items"));
    }

    @Override
    public Component m_5446_() {
        return new TextComponent("Vault Salvager");
    }

    @Override
    public AbstractContainerMenu m_7208_(int windowId, Inventory inventory, Player player) {
        return new VaultSalvagerContainer(windowId, inventory, this);
    }
}
