/* Stand-in for Curios: only what the mod uses; not shipped with the mod. */
package top.theillusivec4.curios.api.type.util;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;
import java.util.function.Predicate;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.SlotResult;

/** Curios' lookups over the stacks each entity wears in its curio slots. */
public class ICuriosHelper {
    public final Map<LivingEntity, List<ItemStack>> equipped = new WeakHashMap<>();

    public Optional<SlotResult> findFirstCurio(LivingEntity entity, Predicate<ItemStack> filter) {
        return equipped.getOrDefault(entity, List.of()).stream().filter(filter).findFirst().map(SlotResult::new);
    }
}
