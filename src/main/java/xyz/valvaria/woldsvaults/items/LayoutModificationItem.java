/*
 * The etched layout: an item that carries a vault crystal layout, stored the way the vault mod
 * stores layouts, and an integer under the top-level "value" key.
 */
package xyz.valvaria.woldsvaults.items;

import iskallia.vault.item.crystal.layout.CrystalLayout;

import java.util.Optional;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class LayoutModificationItem extends Item {
    public LayoutModificationItem(Item.Properties properties) {
        super(properties);
    }

    public static Optional<CrystalLayout> getLayout(ItemStack stack) {
        return CrystalLayout.read(stack.m_41784_().m_128469_("layout"));
    }
}
