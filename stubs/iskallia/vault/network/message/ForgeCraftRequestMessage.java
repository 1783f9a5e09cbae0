/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.network.message;

import iskallia.vault.container.spi.ForgeRecipeContainer;
import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.network.NetworkEvent;

/** A client asks to craft the recipe at the forge station whose menu it has open. */
public record ForgeCraftRequestMessage(ResourceLocation recipe) {
    public static void encode(ForgeCraftRequestMessage message, FriendlyByteBuf buf) {
        buf.m_130070_(message.recipe.toString());
    }

    public static ForgeCraftRequestMessage decode(FriendlyByteBuf buf) {
        return new ForgeCraftRequestMessage(new ResourceLocation(buf.m_130277_()));
    }

    /** The server crafts only what the player's inventory still holds the inputs of. */
    public static void handle(ForgeCraftRequestMessage message, Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> {
            ServerPlayer player = context.get().getSender();
            if (player != null && player.f_36096_ instanceof ForgeRecipeContainer<?> container && container.m_6875_(player)) {
                Inventory inventory = player.m_150109_();
                container.getTile().getRecipe(message.recipe).filter(recipe -> recipe.canCraft(inventory)).ifPresent(recipe -> {
                    recipe.consumeInputs(inventory);
                    inventory.m_36054_(recipe.createOutput());
                });
            }
        });
        context.get().setPacketHandled(true);
    }
}
