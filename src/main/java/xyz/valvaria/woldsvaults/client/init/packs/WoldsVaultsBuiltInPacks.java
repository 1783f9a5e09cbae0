/*
 * Registers an extra client resource pack built from the "overrides" folder inside this mod's own
 * file. It runs on the client only, through the mod event bus. When pack finders are gathered for
 * client resources, it adds a repository source that builds that pack at the top position and
 * passes it to the pack list.
 */
package xyz.valvaria.woldsvaults.client.init.packs;

import java.nio.file.Path;

import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.forgespi.locating.IModFile;
import net.minecraftforge.resource.PathResourcePack;

@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "woldsvaults", bus = Mod.EventBusSubscriber.Bus.MOD)
public class WoldsVaultsBuiltInPacks {


    @SubscribeEvent
    public static void addPackFinders(AddPackFindersEvent event) {
        // Only client resource scanning gets the extra source; server data packs are left
        // untouched.
        if (event.getPackType() == PackType.CLIENT_RESOURCES) {
            IModFile modFile = ModList.get().getModFileById("woldsvaults").getFile();
            Path resourcePath = modFile.findResource("overrides");
            event.addRepositorySource((packConsumer, packConstructor) -> {
                Pack pack = Pack.m_10430_("woldsvaults:lang_overrides", true, () -> new PathResourcePack("woldsvaults_overrides", resourcePath), packConstructor, Pack.Position.TOP, PackSource.f_10528_);
                // Pack construction can yield null, and such a pack is skipped rather than passed
                // on.
                if (pack != null) {
                    packConsumer.accept(pack);
                }
            });
        }
    }
}
