/*
 * Checks that trophy data stored on an item survives being placed as a block, a save and reload of
 * the block entity, and the return to items both by picking and by breaking the block. It also
 * checks that three other mod blocks each drop one of their own item when broken.
 * placePickAndBreak drives the shared trophy scenario. takeDrops clears item entities from the
 * level so each count sees only the drops of one break. Every scenario joins a player next to its
 * block and has the player leave at the end.
 */
package xyz.valvaria.woldsvaults.blocks;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;

import org.junit.jupiter.api.Test;

import xyz.valvaria.woldsvaults.TestGame;
import xyz.valvaria.woldsvaults.blocks.tiles.TimeTrialTrophyBlockEntity;
import xyz.valvaria.woldsvaults.blocks.tiles.TimeTrialTrophyBlockEntity.TrophyData;
import xyz.valvaria.woldsvaults.init.ModBlocks;

import static org.junit.jupiter.api.Assertions.*;

class TimeTrialTrophyTest {
    /** Places, reloads, picks and breaks a trophy item; gives the picked item and the drops. */
    private static List<ItemStack> placePickAndBreak(TrophyData data) {
        var level = TestGame.overworld();
        var stack = new ItemStack(ModBlocks.TIME_TRIAL_TROPHY);
        // With null data the item gets no TrophyData tag, so the plain-trophy test can expect
        // items with no tag at all.
        if (data != null) {
            stack.m_41784_().m_128365_("TrophyData", data.toNbt());
        }
        var pos = new BlockPos(600, 64, 600);
        var player = TestGame.join(601, 64, 600);
        var hit = new BlockHitResult(null, Direction.UP, pos, false);
        player.f_8941_.m_7179_(player, level, stack, null, hit);
        // A fresh block entity loaded from the placed one's saved tag shows that the data survives
        // saving, not just that it sits in memory.
        var loaded = new TimeTrialTrophyBlockEntity(pos, null);
        loaded.m_142466_(level.m_7702_(pos).m_187482_());
        assertEquals(data, loaded.getData());
        List<ItemStack> items = new ArrayList<>(List.of(ModBlocks.TIME_TRIAL_TROPHY.getCloneItemStack(null, hit, level, pos, player)));
        // Item entities already in the level are discarded first, so the list after breaking holds
        // only this break's drops.
        takeDrops(level);
        player.f_8941_.m_9280_(pos);
        items.addAll(takeDrops(level));
        TestGame.leave(player);
        // Two items are expected: the picked clone and exactly one drop from breaking.
        assertEquals(2, items.size());
        return items;
    }

    private static List<ItemStack> takeDrops(ServerLevel level) {
        List<ItemStack> items = new ArrayList<>();
        // removeIf both collects and removes each dropped item; ArrayList.add always returns true,
        // so every ItemEntity is taken out of the level.
        level.entities.removeIf(entity -> entity instanceof ItemEntity drop && items.add(drop.m_32055_()));
        return items;
    }

    @Test
    void brokenSuppressorAndStationsDropThemselves() {
        var level = TestGame.overworld();
        var pos = new BlockPos(700, 64, 700);
        var player = TestGame.join(701, 64, 700);
        // Every block reuses the same position, so breaking it at the end of each pass clears the
        // spot for the next placement.
        for (Block block : List.of(ModBlocks.SUPPRESSOR, ModBlocks.VAULT_SALVAGER, ModBlocks.WEAVING_STATION)) {
            player.f_8941_.m_7179_(player, level, new ItemStack(block), null, new BlockHitResult(null, Direction.UP, pos, false));
            assertSame(block, level.m_8055_(pos).m_60734_());
            takeDrops(level);
            player.f_8941_.m_9280_(pos);
            var drops = takeDrops(level);
            assertEquals(1, drops.size());
            assertSame(block.m_5456_(), drops.get(0).m_41720_());
            assertEquals(1, drops.get(0).m_41613_());
        }
        TestGame.leave(player);
    }

    @Test
    void trophyDataMovesFromItemToBlockAndBack() {
        var result = new TrophyData("Runner", 12345);
        placePickAndBreak(result).forEach(item -> assertEquals(result, TrophyData.fromNbt(item.m_41783_().m_128469_("TrophyData"))));
    }

    @Test
    void trophyWithoutDataStaysPlain() {
        placePickAndBreak(null).forEach(item -> assertNull(item.m_41783_()));
    }
}
