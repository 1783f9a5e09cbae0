/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.config;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;

public abstract class Config {
    protected static final Gson GSON = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().setPrettyPrinting().create();

    public abstract String getName();

    protected abstract void reset();

    @SuppressWarnings("unchecked")
    public <T extends Config> T readConfig() {
        InputStream in = getClass().getClassLoader().getResourceAsStream("config/" + getName() + ".json");
        if (in == null) {
            reset();
            return (T) this;
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            Gson into = GSON.newBuilder().registerTypeAdapter(getClass(), (InstanceCreator<Config>) type -> this).create();
            return (T) into.fromJson(reader, getClass());
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Config " + getName() + " could not be read", e);
        }
    }
}
