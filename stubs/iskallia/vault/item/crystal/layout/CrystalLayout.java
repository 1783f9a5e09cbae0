/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.item.crystal.layout;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

import iskallia.vault.VaultMod;
import net.minecraft.nbt.CompoundTag;

public abstract class CrystalLayout {
    private static final Map<String, Supplier<? extends CrystalLayout>> TYPES = new HashMap<>();
    private static final Map<Class<?>, String> IDS = new HashMap<>();

    static {
        register(VaultMod.sId("classic_circle"), ClassicCircleCrystalLayout.class, ClassicCircleCrystalLayout::new);
        register(VaultMod.sId("classic_polygon"), ClassicPolygonCrystalLayout.class, ClassicPolygonCrystalLayout::new);
        register(VaultMod.sId("classic_spiral"), ClassicSpiralCrystalLayout.class, ClassicSpiralCrystalLayout::new);
    }

    public static <T extends CrystalLayout> void register(String id, Class<T> type, Supplier<T> supplier) {
        TYPES.put(id, supplier);
        IDS.put(type, id);
    }

    public static CompoundTag write(CrystalLayout layout) {
        CompoundTag nbt = new CompoundTag();
        nbt.m_128359_("type", IDS.get(layout.getClass()));
        layout.writeNbt(nbt);
        return nbt;
    }

    public static Optional<CrystalLayout> read(CompoundTag nbt) {
        Optional<CrystalLayout> layout = Optional.ofNullable(TYPES.get(nbt.m_128461_("type"))).map(Supplier::get);
        layout.ifPresent(value -> value.readNbt(nbt));
        return layout;
    }

    protected abstract void writeNbt(CompoundTag nbt);

    protected abstract void readNbt(CompoundTag nbt);
}
