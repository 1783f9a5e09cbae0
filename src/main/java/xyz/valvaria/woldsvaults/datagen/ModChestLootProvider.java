/*
 * The chest loot-table provider, added on the data-gathering event. Each configurer of each
 * ChestLoot family becomes the table chests/<family>_<tier>, with one pool per vault level at
 * which the pools change: the exact-level branches 0 and 20, the levels right after them (where
 * the exact-level values end) and the thresholds. A pool applies from its level until the next one.
 */
package xyz.valvaria.woldsvaults.datagen;

import java.lang.reflect.Field;
import java.util.Locale;

import net.minecraft.data.DataGenerator;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.forge.event.lifecycle.GatherDataEvent;

import xyz.valvaria.vhapi.api.datagen.gen.AbstractLootTableProvider;
import xyz.valvaria.woldsvaults.WoldsVaults;
import xyz.valvaria.woldsvaults.api.data.loot.ChestLoot;
import xyz.valvaria.woldsvaults.api.lib.LeveledPoolConfigurer;

@Mod.EventBusSubscriber(modid = WoldsVaults.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModChestLootProvider extends AbstractLootTableProvider {
    private static final int[] LEVELS = {0, 1, 20, 21, 30, 40, 50, 65, 70};

    public ModChestLootProvider(DataGenerator generator) {
        super(generator, WoldsVaults.MOD_ID);
    }

    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        event.getGenerator().m_123914_(new ModChestLootProvider(event.getGenerator()));
    }

    @Override
    protected void registerTables() {
        for (Class<?> family : ChestLoot.class.getClasses()) {
            for (Field field : family.getFields()) {
                String table = "chests/" + (family.getSimpleName() + "_" + field.getName().replaceAll("([A-Z])", "_$1")).toLowerCase(Locale.ROOT);
                try {
                    LeveledPoolConfigurer configurer = (LeveledPoolConfigurer) field.get(null);
                    for (int level : LEVELS) {
                        configurer.configure(pool(table, level), level);
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
