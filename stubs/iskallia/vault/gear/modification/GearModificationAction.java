/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.gear.modification;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record GearModificationAction(int potentialUse, boolean refillsPotential, int costPlating, int costBronze) {
    public static final Map<Item, GearModificationAction> BY_MATERIAL = new HashMap<>();

    public record Stock(Map<Item, Long> items, long plating, long bronze, boolean busy) {
        public long count(ItemStack stack) {
            return stack.m_41619_() ? 0L : this.items.getOrDefault(stack.m_41720_(), 0L);
        }
    }

    public record Cost(int costPlating, int costBronze) {
    }

    public record Check(Component error, long focusHave, boolean usable, boolean blockedByOperation, int potentialUse,
                        boolean refillsPotential, Cost cost, boolean enoughPotential, boolean enoughPlating, boolean enoughBronze) {
    }

    public static Check check(Player player, ItemStack gear, ItemStack material, Stock stock) {
        long have = stock.count(material);
        GearModificationAction action = material.m_41619_() ? null : BY_MATERIAL.get(material.m_41720_());
        if (action == null) {
            return new Check(new TextComponent("Unknown material"), have, false, stock.busy(), 0, false, new Cost(0, 0), false, false, false);
        }
        int potential = gear.m_41619_() ? 0 : gear.m_41784_().m_128451_("potential");
        boolean enoughPotential = action.refillsPotential() || potential >= action.potentialUse();
        boolean enoughPlating = stock.plating() >= action.costPlating();
        boolean enoughBronze = stock.bronze() >= action.costBronze();
        String problem = gear.m_41619_() ? "Insert gear" : have <= 0L ? "Missing material" : !enoughPotential ? "Not enough potential" : !enoughPlating || !enoughBronze ? "Not enough currency" : null;
        Component error = problem == null ? null : new TextComponent(problem);
        return new Check(error, have, error == null, stock.busy(), action.potentialUse(), action.refillsPotential(),
                new Cost(action.costPlating(), action.costBronze()), enoughPotential, enoughPlating, enoughBronze);
    }
}
