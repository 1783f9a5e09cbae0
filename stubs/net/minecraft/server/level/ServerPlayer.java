/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraft.server.level;

import iskallia.vault.mana.ManaAction;
import iskallia.vault.mana.ManaPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;

/** Carries the vault mod's mana, as the vault mod's mixin gives every server player. */
public class ServerPlayer extends Player implements ManaPlayer {
    private static final EntityType<ServerPlayer> TYPE = new EntityType<>((type, level) -> new ServerPlayer((ServerLevel) level));

    public ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl();
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode(this);
    public float mana;
    public float manaMax;

    public ServerPlayer(ServerLevel level) {
        super(TYPE, level);
    }

    @Override
    public float getMana() {
        return mana;
    }

    @Override
    public float getManaMax() {
        return manaMax;
    }

    @Override
    public float decreaseMana(ManaAction action, float amount) {
        mana = Math.max(0.0F, mana - amount);
        return mana;
    }
}
