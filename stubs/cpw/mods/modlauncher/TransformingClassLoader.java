/* Stand-in for ModLauncher's transforming class loader: the game, the mods and their tests load through it with the mods' mixins applied. Not shipped with the mod. */
package cpw.mods.modlauncher;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.jar.Manifest;

import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class TransformingClassLoader extends ClassLoader {
    /**
     * Classes whose names start with any of these prefixes skip Mixin and come from the parent
     * loader, so a mixin aimed at such a class never applies.
     */
    private static final String[] PARENT_FIRST = {"java.", "javax.", "jdk.", "sun.", "com.sun.", "cpw.mods.",
            "org.spongepowered.", "com.llamalad7.", "org.objectweb.asm.", "com.google.", "org.apache.", "org.junit.",
            "org.opentest4j.", "org.apiguardian.", "io.netty.", "org.lwjgl.", "org.jetbrains.", "org.slf4j."};

    static {
        registerAsParallelCapable();
    }

    private static final Set<String> TRANSFORMED = ConcurrentHashMap.newKeySet();
    private static volatile IMixinTransformer transformer;
    private static boolean starting;

    public TransformingClassLoader(ClassLoader parent) {
        super(parent);
    }

    public static Set<String> transformedClasses() {
        return Collections.unmodifiableSet(TRANSFORMED);
    }

    static void setTransformer(IMixinTransformer mixinTransformer) {
        transformer = mixinTransformer;
    }

    static boolean isTransformable(String name) {
        for (String prefix : PARENT_FIRST) {
            if (name.startsWith(prefix)) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!isTransformable(name)) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded == null) {
                byte[] bytes = readClass(name);
                IMixinTransformer mixins = startMixin();
                if (bytes == null && mixins != null) {
                    bytes = mixins.generateClass(MixinEnvironment.getCurrentEnvironment(), name);
                } else if (mixins != null) {
                    byte[] original = bytes;
                    bytes = mixins.transformClassBytes(name, name, bytes);
                    if (bytes != original) {
                        // A class is listed only when Mixin hands back a different array from the
                        // one it was given.
                        TRANSFORMED.add(name);
                    }
                }
                if (bytes == null) {
                    throw new ClassNotFoundException(name);
                }
                loaded = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) {
                resolveClass(loaded);
            }
            return loaded;
        }
    }

    boolean isLoaded(String name) {
        return findLoadedClass(name) != null;
    }

    byte[] readClass(String name) {
        try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            // A class file that cannot be read counts as missing, so loading ends in
            // ClassNotFoundException unless Mixin generates the class.
            return null;
        }
    }

    private synchronized IMixinTransformer startMixin() {
        if (transformer != null || starting) {
            // While Mixin is starting, this returns a null transformer, so the classes loaded
            // during startup are not transformed.
            return transformer;
        }
        starting = true;
        MixinBootstrap.init();
        MixinExtrasBootstrap.init();
        for (String config : mixinConfigs()) {
            Mixins.addConfiguration(config);
        }
        // Mixin's side is set to CLIENT for every launch.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        try {
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Mixin could not reach its default phase", e);
        }
        return transformer;
    }

    private Iterable<String> mixinConfigs() {
        java.util.List<String> configs = new java.util.ArrayList<>();
        try {
            for (URL url : Collections.list(getParent().getResources("META-INF/MANIFEST.MF"))) {
                try (InputStream in = url.openStream()) {
                    String names = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
                    if (names != null) {
                        for (String name : names.split(",")) {
                            configs.add(name.trim());
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Mod manifests could not be read", e);
        }
        return configs;
    }
}
