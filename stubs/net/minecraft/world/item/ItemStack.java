/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraft.world.item;

import java.util.Objects;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);

    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public boolean m_41619_() {
        return item == null || item == Items.f_41852_ || count <= 0;
    }

    public Item m_41720_() {
        return m_41619_() ? Items.f_41852_ : item;
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    public int m_41741_() {
        // This stub gives 1 for items with durability and 64 for all others, whereas Minecraft
        // uses each item's own maximum stack size, such as 16 for some items.
        return m_41720_().maxDamage > 0 ? 1 : 64;
    }

    public void m_41769_(int amount) {
        count += amount;
    }

    public void m_41774_(int amount) {
        count -= amount;
    }

    public ItemStack m_41620_(int amount) {
        ItemStack split = m_41777_();
        split.count = Math.min(amount, count);
        count -= split.count;
        return split;
    }

    public static boolean m_150942_(ItemStack a, ItemStack b) {
        return a.m_41720_() == b.m_41720_() && Objects.equals(a.tag, b.tag);
    }

    public CompoundTag m_41739_(CompoundTag out) {
        out.m_128359_("id", item.getRegistryName().toString());
        out.m_128405_("Count", count);
        if (tag != null) {
            out.m_128365_("tag", copyOf(tag));
        }
        return out;
    }

    public static ItemStack m_41712_(CompoundTag in) {
        ItemStack stack = new ItemStack(in.m_128441_("id") ? ForgeRegistries.ITEMS.getValue(new ResourceLocation(in.m_128461_("id"))) : null, in.m_128451_("Count"));
        if (in.m_128441_("tag")) {
            stack.tag = copyOf(in.m_128469_("tag"));
        }
        return stack;
    }

    public boolean m_41763_() {
        return !m_41619_() && item.maxDamage > 0 && (tag == null || !tag.m_128471_("Unbreakable"));
    }

    public ItemStack m_41777_() {
        if (m_41619_()) {
            return f_41583_;
        }
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) {
            copy.tag = copyOf(tag);
        }
        return copy;
    }

    private static CompoundTag copyOf(CompoundTag tag) {
        CompoundTag copy = new CompoundTag();
        for (String key : tag.m_128431_()) {
            Tag value = tag.m_128423_(key);
            copy.m_128365_(key, value instanceof CompoundTag compound ? copyOf(compound) : value);
        }
        return copy;
    }

    public CompoundTag m_41783_() {
        return tag;
    }

    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    public boolean m_150930_(Item item) {
        return m_41720_() == item;
    }
}
