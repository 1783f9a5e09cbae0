/* Stand-in for Forge 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    public List<ConfigValue<?>> getValues() {
        return values;
    }

    /** Binds the values to the config: a missing entry gets its default and comment, then each value takes its entry. */
    public void setConfig(CommentedConfig config) {
        // Unlike Forge, whose setConfig checks the whole config against the spec and resets wrong
        // or out-of-range entries to their defaults, this stub only fills in missing entries.
        values.forEach(value -> value.read(config));
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment = "";

        public Builder comment(String... lines) {
            this.comment = String.join("\n", lines);
            return this;
        }

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            List<String> valuePath = new ArrayList<>(path);
            valuePath.add(name);
            BooleanValue value = new BooleanValue(valuePath, comment, defaultValue);
            values.add(value);
            comment = "";
            return value;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(List.copyOf(values));
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final List<String> path;
        private final String comment;
        private final T defaultValue;
        private T value;

        ConfigValue(List<String> path, String comment, T defaultValue) {
            this.path = List.copyOf(path);
            this.comment = comment;
            this.defaultValue = defaultValue;
            this.value = defaultValue;
        }

        public List<String> getPath() {
            return path;
        }

        public String getComment() {
            return comment;
        }

        public T getDefault() {
            return defaultValue;
        }

        @Override
        public T get() {
            return value;
        }

        public void set(T value) {
            // Only the held value changes here; in Forge set also writes the value into the bound
            // config, so a later save keeps it.
            this.value = value;
        }

        void read(CommentedConfig config) {
            if (!config.contains(path)) {
                config.set(path, defaultValue);
                config.setComment(path, comment);
            }
            // A present entry is taken as it stands, with no type check, so a non-boolean value in
            // the file reaches get unchanged.
            value = config.get(path);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, String comment, boolean defaultValue) {
            super(path, comment, defaultValue);
        }
    }
}
