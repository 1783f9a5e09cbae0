/* Stand-in for Sophisticated Backpacks: only what the mod uses; not shipped with the mod. */
package net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper;

import java.util.Optional;
import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.BackpackStorage;
import net.p3pp3rf1y.sophisticatedcore.inventory.InventoryHandler;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeHandler;

/** A backpack's wrapper: its contents live in BackpackStorage under the id kept in the stack's tag. */
public class BackpackWrapper implements IBackpackWrapper {
    private final ItemStack backpack;
    /**
     * Upgrade slots start empty and are never read from the backpack's data.
     */
    private final UpgradeHandler upgradeHandler = new UpgradeHandler();
    private InventoryHandler inventoryHandler;

    public BackpackWrapper(ItemStack backpack) {
        this.backpack = backpack;
    }

    @Override
    public InventoryHandler getInventoryHandler() {
        if (inventoryHandler == null) {
            CompoundTag tag = backpack.m_41784_();
            if (!tag.m_128441_("contentsUuid")) {
                tag.m_128359_("contentsUuid", UUID.randomUUID().toString());
            }
            UUID uuid = getContentsUuid().get();
            // Always 27 slots, where the real wrapper takes the slot count from the backpack.
            inventoryHandler = new InventoryHandler(27, () -> BackpackStorage.get().getOrCreateBackpackContents(uuid));
        }
        return inventoryHandler;
    }

    @Override
    public UpgradeHandler getUpgradeHandler() {
        return upgradeHandler;
    }

    @Override
    public Optional<UUID> getContentsUuid() {
        CompoundTag tag = backpack.m_41784_();
        return tag.m_128441_("contentsUuid") ? Optional.of(UUID.fromString(tag.m_128461_("contentsUuid"))) : Optional.empty();
    }

    @Override
    public void onContentsNbtUpdated() {
        inventoryHandler = null;
    }
}
