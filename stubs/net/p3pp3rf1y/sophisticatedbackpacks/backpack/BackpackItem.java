/* Stand-in for Sophisticated Backpacks: only what the mod uses; not shipped with the mod. */
package net.p3pp3rf1y.sophisticatedbackpacks.backpack;

import net.minecraft.world.item.Item;

public class BackpackItem extends Item {
}
