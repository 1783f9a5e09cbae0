/*
 * Copies the boolean game rule values the server sent into the game rules of the local player's
 * level.
 */
package xyz.valvaria.woldsvaults.client.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.GameRules;

import xyz.valvaria.woldsvaults.api.util.GameruleHelper;

public class GameRulesSyncHandler {
    public static void apply(CompoundTag values) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) {
            return;
        }
        for (String id : values.m_128431_()) {
            GameRules.Key<GameRules.BooleanValue> key = GameruleHelper.getBooleanRule(id);
            if (key != null) {
                player.f_19853_.m_46469_().m_46170_(key).m_46246_(values.m_128471_(id), null);
            }
        }
    }
}
