/*
 * Checks that messages sent from the player to the server behave as expected. Covered are
 * depositing a backpack's ores into whatever storage the open menu fronts, refusing bad deposit
 * requests, updating the client's copy of a backpack, toggling a boolean gamerule only with
 * permission, switching workstations while keeping the carried stack, and vault rod clicks. Each
 * test joins a fresh server player at 0, 64, 0 and leaves again afterwards, first clearing that
 * player's equipped curios. Test menus come from plain and slots, and deposit assigns the menu to
 * the player before it sends the packet.
 */
package xyz.valvaria.woldsvaults.network;

import appeng.api.stacks.AEItemKey;
import appeng.api.storage.MEStorage;
import appeng.menu.me.common.MEStorageMenu;

import com.refinedmods.refinedstorage.api.network.INetwork;
import com.refinedmods.refinedstorage.container.GridContainerMenu;

import iskallia.vault.init.ModBlocks;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.BackpackItem;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper.BackpackWrapperLookup;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper.IBackpackWrapper;
import net.p3pp3rf1y.sophisticatedbackpacks.common.gui.BackpackContainer;
import net.p3pp3rf1y.sophisticatedbackpacks.upgrades.deposit.DepositUpgradeWrapper;
import net.p3pp3rf1y.sophisticatedcore.common.gui.StorageContainerMenuBase;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.api.CuriosApi;

import xyz.valvaria.woldsvaults.TestGame;
import xyz.valvaria.woldsvaults.api.util.GameruleHelper;
import xyz.valvaria.woldsvaults.init.ModItems;
import xyz.valvaria.woldsvaults.init.ModNetwork;
import xyz.valvaria.woldsvaults.network.packets.DepositBackpackPacket;
import xyz.valvaria.woldsvaults.network.packets.ServerboundSetBooleanGamerulePacket;
import xyz.valvaria.woldsvaults.network.packets.ServerboundSwitchWorkstationPacket;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PlayerMessagesTest {
    /**
     * Item form of the suppressor block, used as the ore that backpacks hold and move.
     */
    private Item ore;
    private ServerPlayer player;
    private LocalPlayer local;

    @BeforeEach
    void join() {
        player = TestGame.join(0, 64, 0);
        ore = xyz.valvaria.woldsvaults.init.ModBlocks.SUPPRESSOR.m_5456_();
        local = Minecraft.m_91087_().f_91074_;
        // Gives the client player an empty menu, so the client side always has one to inspect.
        local.f_36096_ = plain();
    }

    @AfterEach
    void leave() {
        CuriosApi.getCuriosHelper().equipped.remove(player);
        TestGame.leave(player);
    }

    /**
     * Anonymous menu with a null type and id 1 whose m_6875_ always answers true; with no stacks
     * it has no slots at all.
     */
    private static AbstractContainerMenu plain(ItemStack... stacks) {
        return slots(new AbstractContainerMenu(null, 1) { public boolean m_6875_(Player p) { return true; } }, stacks);
    }

    /**
     * Slot i is backed by index i of a fresh SimpleContainer sized to the stack count, so menu
     * slot numbers match argument order; the same menu is returned so calls can be nested inside
     * deposit.
     */
    private static <M extends AbstractContainerMenu> M slots(M menu, ItemStack... stacks) {
        var container = new SimpleContainer(stacks.length);
        for (int i = 0; i < stacks.length; i++) {
            container.m_6836_(i, stacks[i]);
            menu.f_38839_.add(new Slot(container, i, 0, 0));
        }
        return menu;
    }

    private static IBackpackWrapper wrapper(ItemStack backpack) {
        // Fails the test outright if the stack yields no backpack wrapper.
        return BackpackWrapperLookup.get(backpack).orElseThrow();
    }

    /**
     * Ores always go into inventory slot 3, which ores reads back; the upgrade flag alone decides
     * whether upgrade slot 0 gets a deposit upgrade.
     */
    private ItemStack backpack(boolean upgrade, int ores) {
        ItemStack backpack = new ItemStack(new BackpackItem());
        wrapper(backpack).getInventoryHandler().setStackInSlot(3, new ItemStack(ore, ores));
        if (upgrade) {
            wrapper(backpack).getUpgradeHandler().getSlotWrappers().put(0, new DepositUpgradeWrapper());
        }
        return backpack;
    }

    private static int ores(ItemStack backpack) {
        return wrapper(backpack).getInventoryHandler().getStackInSlot(3).m_41613_();
    }

    private void deposit(AbstractContainerMenu menu, int slot) {
        // The deposit packet acts on this menu, so it must be assigned before sending; slot -1
        // targets the worn backpack, any other value a menu slot.
        player.f_36096_ = menu;
        ModNetwork.sendToServer(new DepositBackpackPacket(slot));
    }

    @Test
    void depositFillsTheStorageBehindTheMenu() {
        var worn = backpack(true, 7);
        // The chest starts with 60 ores in slot 0, so 4 of the worn backpack's 7 fill it to 64 and
        // 3 stay behind.
        var chest = plain(new ItemStack(ore, 60));
        var inventory = new Inventory(player);
        chest.f_38839_.add(new Slot(inventory, 0, 0, 0));
        CuriosApi.getCuriosHelper().equipped.put(player, java.util.List.of(worn));
        deposit(chest, -1);
        assertEquals(64, chest.m_38853_(0).m_7993_().m_41613_());
        assertEquals(3, ores(worn));
        // The player's own inventory slot in the same menu must stay empty: the deposit stacks
        // onto matching ores and spills nothing into the player's slot.
        assertTrue(inventory.m_8020_(0).m_41619_());
        // The next three deposits come from menu slot 0 into storage-backed menus, and every ore
        // is expected to move: 5 into a backpack storage, 4 into a grid network and 6 into ME
        // storage, counted there as a long.
        var storage = wrapper(new ItemStack(new BackpackItem()));
        deposit(slots(new StorageContainerMenuBase<>(null, 1, storage) { public boolean m_6875_(Player p) { return true; } }, backpack(true, 5)), 0);
        assertEquals(5, storage.getInventoryHandler().getStackInSlot(0).m_41613_());
        var network = new INetwork();
        deposit(slots(new GridContainerMenu(null, 1, () -> network) { public boolean m_6875_(Player p) { return true; } }, backpack(true, 4)), 0);
        assertEquals(4, network.items.get(0).m_41613_());
        var me = new MEStorage();
        deposit(slots(new MEStorageMenu(null, 1, () -> me) { public boolean m_6875_(Player p) { return true; } }, backpack(true, 6)), 0);
        assertEquals(6L, me.stored.get(new AEItemKey(ore)));
    }

    @Test
    void depositRefusesBadRequests() {
        var noUpgrade = backpack(false, 5);
        var chest = plain(ItemStack.f_41583_, noUpgrade, new ItemStack(ore, 2));
        // Each request must be refused: 3 is past the last slot, -2 is negative, 1 holds a
        // backpack with no upgrade and 2 holds plain ores.
        for (int slot : new int[] {3, -2, 1, 2}) {
            deposit(chest, slot);
        }
        ItemStack backpack = backpack(true, 5);
        // Depositing a backpack into the menu of that same backpack must also be refused, so its 5
        // ores stay put.
        deposit(slots(new BackpackContainer(null, 1, wrapper(backpack)) { public boolean m_6875_(Player p) { return true; } }, backpack, ItemStack.f_41583_), 0);
        assertTrue(chest.m_38853_(0).m_7993_().m_41619_());
        assertEquals(5, ores(noUpgrade));
        assertEquals(5, ores(backpack));
    }

    @Test
    void depositRefreshesTheClientsBackpack() {
        ItemStack backpack = backpack(true, 5);
        // The copy sits in the client menu; once the server moves all 5 ores out of the original
        // into the second slot, the client copy must read 0, so the server has to push the updated
        // backpack back to the client.
        var clientCopy = backpack.m_41777_();
        local.f_36096_ = plain(clientCopy);
        assertEquals(5, ores(clientCopy));
        deposit(plain(backpack, ItemStack.f_41583_), 0);
        assertEquals(0, ores(clientCopy));
    }

    @Test
    void gameruleToggleNeedsPermission() {
        var key = GameruleHelper.getBooleanRule("keepInventory");
        // Holds the server-side value of the rule so the test can read it and the finally block
        // can reset it to false.
        var server = TestGame.start().m_129900_().m_46170_(key);
        try {
            ModNetwork.sendToServer(new ServerboundSetBooleanGamerulePacket("keepInventory", true));
            assertFalse(server.m_46223_());
            // With level 2 an unknown rule name must be ignored without breaking the following
            // valid toggle.
            player.permissionLevel = 2;
            ModNetwork.sendToServer(new ServerboundSetBooleanGamerulePacket("noSuchRule", true));
            ModNetwork.sendToServer(new ServerboundSetBooleanGamerulePacket("keepInventory", true));
            assertTrue(server.m_46223_());
            // The new value must also reach the client's level, not just the server's.
            assertTrue(local.f_19853_.m_46469_().m_46170_(key).m_46223_());
        } finally {
            server.m_46246_(false, null);
        }
    }

    /**
     * Block entity that is also a menu provider: it opens an empty plain menu and has a null name.
     */
    static class Station extends BlockEntity implements MenuProvider {
        Station(BlockPos pos) {
            super(null, pos, null);
        }

        public Component m_5446_() {
            return null;
        }

        public AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player player) {
            return plain();
        }
    }

    @Test
    void switchWorkstationKeepsTheCarriedItem() {
        // Keeps the real forge block so the finally block can restore it; the forge position is
        // given a fresh plain block that the test installs as VAULT_FORGE.
        var vaultForge = ModBlocks.VAULT_FORGE;
        var forge = new BlockPos(2, 64, 2);
        var other = new BlockPos(3, 64, 2);
        ModBlocks.VAULT_FORGE = new Block(new BlockBehaviour.Properties());
        TestGame.overworld().m_7731_(forge, ModBlocks.VAULT_FORGE.m_49966_(), 3);
        TestGame.overworld().m_7731_(other, new Block(new BlockBehaviour.Properties()).m_49966_(), 3);
        TestGame.overworld().m_151523_(new Station(forge));
        TestGame.overworld().m_151523_(new Station(other));
        var start = plain();
        player.f_36096_ = start;
        var carried = new ItemStack(ore, 2);
        start.m_142503_(carried);
        try {
            // The first two targets are a non-forge block and a position with no block entity, so
            // the menu must still be start before each send; only the forge switch opens a new
            // menu.
            for (BlockPos pos : new BlockPos[] {other, new BlockPos(900, 64, 900), forge}) {
                assertSame(start, player.f_36096_);
                ModNetwork.sendToServer(new ServerboundSwitchWorkstationPacket(pos));
            }
            // The very same carried stack must move to the new menu and leave the old one empty,
            // with exactly one packet sent to the player.
            assertTrue(start.m_142621_().m_41619_());
            assertSame(carried, player.f_36096_.m_142621_());
            assertEquals(1, player.f_8906_.sentPackets.size());
        } finally {
            ModBlocks.VAULT_FORGE = vaultForge;
            TestGame.overworld().m_7731_(forge, Blocks.f_50016_.m_49966_(), 3);
            TestGame.overworld().m_7731_(other, Blocks.f_50016_.m_49966_(), 3);
        }
    }

    @Test
    void vaultRodClickHitsTheHookedEntity() {
        var fish = new ServerPlayer(TestGame.overworld());
        var click = new InputEvent.ClickInputEvent(0);
        local.mainHandItem = new ItemStack(ModItems.VAULT_ROD);
        // This first click happens with the rod held but before any hook exists.
        MinecraftForge.EVENT_BUS.post(click);
        player.mainHandItem = local.mainHandItem;
        ModItems.VAULT_ROD.m_7203_(TestGame.overworld(), player, InteractionHand.MAIN_HAND);
        // Hooks the second server player so the rod click has an entity to hit.
        player.f_36083_.hookedIn = fish;
        new FishingHook(local, local.f_19853_, 0, 0);
        local.mainHandItem = ItemStack.f_41583_;
        // With an empty hand the click must pass through uncancelled even though a hook exists.
        MinecraftForge.EVENT_BUS.post(click);
        assertFalse(click.isCanceled());
        local.mainHandItem = player.mainHandItem;
        MinecraftForge.EVENT_BUS.post(click);
        assertTrue(click.isCanceled());
        // The cancelled rod click must have hurt the hooked player, leaving it at 19.0 health.
        assertEquals(19.0F, fish.health);
    }
}
