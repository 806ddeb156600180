// Stand-in for Forge's ForgeConfigSpec: typed options with defaults, comments and checks, read from a night-config TOML config.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.CommentedConfig;

/**
 * Binding a config with setConfig only stores it here; Forge's setConfig also corrects a config
 * that fails the spec and saves it, so in this stub correct is a separate call.
 */
public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private CommentedConfig config;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
        for (ConfigValue<?> v : values) v.spec = this;
    }

    /** Binds the loaded config; the values are read from it from now on. */
    public void setConfig(CommentedConfig config) { this.config = config; }

    public boolean isLoaded() { return config != null; }

    /** Puts the default in place of each missing or invalid value and writes the comments; true where anything changed. */
    public boolean correct(CommentedConfig config) {
        // Reports only whether anything changed, where Forge's correct returns a count of
        // corrections, and keys the spec does not define stay in the config, where Forge removes
        // them.
        boolean changed = false;
        for (ConfigValue<?> v : values) {
            Object raw = config.get(v.path);
            if (!v.test(raw)) {
                config.set(v.path, v.defaultSupplier.get());
                changed = true;
            }
            if (v.comment != null && !v.comment.equals(config.getComment(v.path))) {
                config.setComment(v.path, v.comment);
                changed = true;
            }
        }
        return changed;
    }

    public static class Builder {
        private String comment;
        private final List<ConfigValue<?>> values = new ArrayList<>();

        public Builder comment(String... lines) {
            comment = " " + String.join("\n ", lines);
            return this;
        }

        public <T> ConfigValue<T> define(String path, T defaultValue) {
            return add(new ConfigValue<>(path, () -> defaultValue, o -> o != null && defaultValue.getClass().isInstance(o)));
        }

        public <T> ConfigValue<T> define(String path, T defaultValue, Predicate<Object> validator) {
            return add(new ConfigValue<>(path, () -> defaultValue, validator));
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return define(path, (Supplier<Boolean>) () -> defaultValue);
        }

        public BooleanValue define(String path, Supplier<Boolean> defaultSupplier) {
            return add(new BooleanValue(path, defaultSupplier));
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            IntValue v = add(new IntValue(path, () -> defaultValue, o -> o instanceof Number n && n.longValue() >= min && n.longValue() <= max));
            v.comment = (comment == null ? "" : comment + "\n") + " Range: " + min + " ~ " + max;
            return v;
        }

        public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return add(new ConfigValue<>(path, () -> defaultValue,
                    o -> o instanceof List<?> l && l.stream().allMatch(elementValidator)));
        }

        private <V extends ConfigValue<?>> V add(V value) {
            if (value.comment == null) value.comment = comment;
            comment = null;
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(Collections.unmodifiableList(new ArrayList<>(values))); }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        final String path;
        final Supplier<T> defaultSupplier;
        private final Predicate<Object> validator;
        String comment;
        ForgeConfigSpec spec;

        ConfigValue(String path, Supplier<T> defaultSupplier, Predicate<Object> validator) {
            this.path = path;
            this.defaultSupplier = defaultSupplier;
            this.validator = validator;
        }

        boolean test(Object raw) { return raw != null && validator.test(raw); }

        public String getPath() { return path; }

        /** The value in the loaded config, or the default before the config is loaded. */
        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            if (spec == null || spec.config == null) return defaultSupplier.get();
            Object raw = spec.config.get(path);
            // Each read checks the stored value again and falls back to the default, with no
            // cache; Forge caches the stored value and does not check it on read.
            return test(raw) ? convert(raw) : defaultSupplier.get();
        }

        @SuppressWarnings("unchecked")
        T convert(Object raw) { return (T) raw; }

        public void set(T value) {
            if (spec == null || spec.config == null) throw new IllegalStateException("Config not loaded: " + path);
            spec.config.set(path, value);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, Supplier<Boolean> defaultSupplier) {
            super(path, defaultSupplier, o -> o instanceof Boolean);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(String path, Supplier<Integer> defaultSupplier, Predicate<Object> validator) {
            super(path, defaultSupplier, validator);
        }

        @Override
        Integer convert(Object raw) { return ((Number) raw).intValue(); }
    }
}
