/* Stand-in for Forge 1.18.2's mod loading (FML), run as a client with its integrated server: finds the mods (counting the mods whose stand-ins stubs/ holds as installed beside them), constructs them, loads their configs from config/ under the run directory, registers their event subscribers, posts the registry events, gathers the client's resource packs, posts the setup events and binds the entity-type tags of their data. Not shipped with the mod. */
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import iskallia.vault.gear.attribute.VaultGearAttributeRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.data.DataGenerator;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.PackRepository;
import com.google.gson.JsonParser;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.forge.event.lifecycle.GatherDataEvent;
import net.minecraftforge.forgespi.language.IModFileInfo;
import net.minecraftforge.forgespi.locating.IModFile;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.server.ServerLifecycleHooks;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

public class ModLoader {
    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";
    private static final Pattern MOD_ID = Pattern.compile("^\\s*modId\\s*=\\s*\"([^\"]+)\"", Pattern.MULTILINE);
    private static final String STAND_IN_MODS = "META-INF/stand-in-mods.toml";
    private static final Map<String, IEventBus> modBuses = new LinkedHashMap<>();
    private static boolean loaded;

    private record Subscriber(String className, String modId, Set<Dist> sides, String bus) {
    }

    public static synchronized void launch() {
        if (loaded) {
            return;
        }
        loaded = true;
        FMLEnvironment.dist = Dist.CLIENT;
        ServerLifecycleHooks.handleServerAboutToStart(new MinecraftServer());
        new Minecraft();
        List<String> modClasses = new ArrayList<>();
        List<Subscriber> subscribers = new ArrayList<>();
        List<Path> roots = new ArrayList<>();
        try {
            for (URL url : Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/mods.toml"))) {
                Path root = rootOf(url);
                roots.add(root);
                addMods(root, "META-INF/mods.toml", List.of());
                scan(root, modClasses, subscribers);
            }
            for (URL url : Collections.list(ModLoader.class.getClassLoader().getResources(STAND_IN_MODS))) {
                // Mod ids listed in the system property standins.absentMods, split at commas, stay
                // out of ModList, so isLoaded reports them absent; Forge has no such switch and
                // knows only the mod files it finds.
                addMods(rootOf(url), STAND_IN_MODS, List.of(System.getProperty("standins.absentMods", "").split(",")));
            }
            for (String className : modClasses) {
                Class<?> modClass = Class.forName(className, true, ModLoader.class.getClassLoader());
                String modId = modClass.getAnnotation(net.minecraftforge.fml.common.Mod.class).value();
                IEventBus modBus = new EventBus();
                modBuses.put(modId, modBus);
                new FMLJavaModLoadingContext(modBus);
                ModLoadingContext.get().activeModId = modId;
                Constructor<?> constructor = modClass.getConstructor();
                constructor.newInstance();
            }
            for (Subscriber subscriber : subscribers) {
                if (subscriber.sides().contains(FMLEnvironment.dist)) {
                    Class<?> target = Class.forName(subscriber.className(), true, ModLoader.class.getClassLoader());
                    IEventBus bus = "MOD".equals(subscriber.bus()) ? modBuses.get(subscriber.modId()) : MinecraftForge.EVENT_BUS;
                    bus.register(target);
                }
            }
            loadConfigs();
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
        List<IForgeRegistry<?>> registries = new ArrayList<>(ForgeRegistries.inLoadOrder());
        registries.add(VaultGearAttributeRegistry.getRegistry());
        for (IForgeRegistry<?> registry : registries) {
            postToMods(new RegistryEvent.Register<>(registry));
        }
        // The client gathers its resource packs, asking the mods for pack finders first.
        PackRepository resourcePacks = Minecraft.m_91087_().m_91099_();
        postToMods(new AddPackFindersEvent(PackType.CLIENT_RESOURCES, resourcePacks::addPackFinder));
        resourcePacks.m_10506_();
        // Both setup events reach the mods one after another on this thread, whereas Forge hands
        // these parallel-dispatch events to the mods on worker threads.
        postToMods(new FMLCommonSetupEvent());
        postToMods(new FMLClientSetupEvent());
        // Only entity-type tags from the mods' own files are bound, once at launch; Minecraft
        // loads every tag type from all data packs and reloads them when data reloads.
        roots.forEach(ModLoader::loadEntityTypeTags);
    }

    /** Each mod's metadata file under the root names its mods; those not named absent count as loaded. */
    private static void addMods(Path root, String metadata, List<String> absent) throws IOException {
        Matcher ids = MOD_ID.matcher(Files.readString(root.resolve(metadata)));
        while (ids.find()) {
            if (!absent.contains(ids.group(1))) {
                IModFile file = path -> root.resolve(String.join("/", path));
                IModFileInfo info = () -> file;
                ModList.get().mods.put(ids.group(1), info);
            }
        }
    }

    /** As Forge's config tracker: each registered config reads its file config/<file name> under the run directory, which gets the defaults written where it or an entry is absent. */
    public static void loadConfigs() throws IOException {
        Files.createDirectories(Path.of("config"));
        // Every registered config, SERVER ones included, is read from config/ at launch; Forge
        // keeps SERVER configs in each world's serverconfig folder and loads them only when a
        // server starts.
        for (ModConfig config : ModLoadingContext.get().getConfigs()) {
            try (CommentedFileConfig file = CommentedFileConfig.of(Path.of("config", config.getFileName()))) {
                file.load();
                config.getSpec().setConfig(file);
                file.save();
            }
        }
    }

    private static void postToMods(Event event) {
        modBuses.values().forEach(bus -> bus.post(event));
    }

    /** The server's data load, for entity-type tags: binds each data/<ns>/tags/entity_types/<path>.json of the mods. */
    private static void loadEntityTypeTags(Path root) {
        Path data = root.resolve("data");
        if (!Files.isDirectory(data)) {
            return;
        }
        try (Stream<Path> files = Files.walk(data)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".json")).toList()) {
                Path rel = data.relativize(file);
                if (rel.getNameCount() > 3 && rel.subpath(1, 3).toString().equals("tags/entity_types")) {
                    String path = rel.subpath(3, rel.getNameCount()).toString();
                    List<ResourceLocation> ids = new ArrayList<>();
                    // Each entry is read as a plain id string; Minecraft's tag loader also accepts
                    // #tag references, optional entries written as objects and a replace flag, and
                    // it merges one tag's files from all packs.
                    JsonParser.parseString(Files.readString(file)).getAsJsonObject().getAsJsonArray("values")
                            .forEach(value -> ids.add(new ResourceLocation(value.getAsString())));
                    Registry.f_122826_.bindTag(TagKey.m_203882_(Registry.f_122903_,
                            new ResourceLocation(rel.getName(0).toString(), path.substring(0, path.length() - 5))), ids);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Data loading failed", e);
        }
    }

    /** A data run: starts the mods, posts the data-gathering event on their buses and runs the providers they added, writing into the output folder. */
    public static void runData(Path output) throws IOException {
        launch();
        DataGenerator generator = new DataGenerator(output);
        postToMods(new GatherDataEvent(generator));
        generator.m_123917_();
    }

    private static Path rootOf(URL url) throws IOException {
        String spec = url.toString();
        if (spec.startsWith("jar:")) {
            return FileSystems.newFileSystem(URI.create(spec.substring(0, spec.indexOf("!/") + 2)), Map.of()).getPath("/");
        }
        return Path.of(URI.create(spec)).getParent().getParent();
    }

    private static void scan(Path root, List<String> modClasses, List<Subscriber> subscribers) throws IOException {
        List<Path> classFiles;
        try (Stream<Path> files = Files.walk(root)) {
            classFiles = files.filter(f -> f.toString().endsWith(".class")).sorted().toList();
        }
        for (Path file : classFiles) {
            try (InputStream in = Files.newInputStream(file)) {
                new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
                    private String className;

                    @Override
                    public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
                        className = name.replace('/', '.');
                    }

                    @Override
                    public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                        if (MOD.equals(descriptor)) {
                            modClasses.add(className);
                        } else if (SUBSCRIBER.equals(descriptor)) {
                            return subscriberVisitor(className, subscribers);
                        }
                        return null;
                    }
                }, ClassReader.SKIP_CODE);
            }
        }
    }

    private static AnnotationVisitor subscriberVisitor(String className, List<Subscriber> subscribers) {
        String[] modId = {null};
        String[] bus = {"FORGE"};
        Set<Dist> sides = EnumSet.noneOf(Dist.class);
        return new AnnotationVisitor(Opcodes.ASM9) {
            @Override
            public void visit(String name, Object value) {
                if ("modid".equals(name)) {
                    modId[0] = (String) value;
                }
            }

            @Override
            public void visitEnum(String name, String descriptor, String value) {
                bus[0] = value;
            }

            @Override
            public AnnotationVisitor visitArray(String name) {
                return new AnnotationVisitor(Opcodes.ASM9) {
                    @Override
                    public void visitEnum(String name, String descriptor, String value) {
                        sides.add(Dist.valueOf(value));
                    }
                };
            }

            @Override
            public void visitEnd() {
                // An explicit empty side list counts as every side here, just as an absent one
                // does; in Forge an empty list registers the class on no side.
                subscribers.add(new Subscriber(className, modId[0], sides.isEmpty() ? EnumSet.allOf(Dist.class) : sides, bus[0]));
            }
        };
    }
}
