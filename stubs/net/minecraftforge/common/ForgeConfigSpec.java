// Stand-in of the host, backed by night-config.
package net.minecraftforge.common;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.ConfigSpec;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlParser;
import com.electronwill.nightconfig.toml.TomlWriter;

public class ForgeConfigSpec {
    static {
        Config.setInsertionOrderPreserved(true);
    }

    private final ConfigSpec spec = new ConfigSpec();
    private final Map<List<String>, String> comments = new LinkedHashMap<>();
    private CommentedConfig config = CommentedConfig.inMemory();
    private Path file;

    public boolean isLoaded() {
        return file != null;
    }

    /**
     * Reads and rewrites the file once; Forge's config handling also reloads the file when it is
     * edited later.
     */
    public void load(Path file) throws IOException {
        this.file = file;
        config = Files.exists(file) ? new TomlParser().parse(file, FileNotFoundAction.THROW_ERROR) : CommentedConfig.inMemory();
        spec.correct(config);
        comments.forEach(config::setComment);
        Files.createDirectories(file.getParent());
        save();
    }

    public void save() {
        new TomlWriter().write(config, file, WritingMode.REPLACE);
    }

    public static class Builder {
        private final ForgeConfigSpec result = new ForgeConfigSpec();
        private final List<String> path = new ArrayList<>();
        private String comment;

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public Builder push(String name) {
            path.add(name);
            result.comments.put(List.copyOf(path), comment);
            comment = null;
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(), name, defaultValue, value -> value instanceof Boolean);
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String name, List<? extends T> defaultValue,
                Predicate<Object> elementValidator) {
            return add(new ConfigValue<List<? extends T>>(), name, defaultValue,
                    value -> value instanceof List<?> list && list.stream().allMatch(elementValidator));
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(), name, defaultValue, inRange(min, max));
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(), name, defaultValue, inRange(min, max));
        }

        public ForgeConfigSpec build() {
            result.spec.correct(result.config);
            return result;
        }

        private static Predicate<Object> inRange(double min, double max) {
            return value -> value instanceof Number number && number.doubleValue() >= min && number.doubleValue() <= max;
        }

        private <V extends ConfigValue<?>> V add(V value, String name, Object defaultValue, Predicate<Object> validator) {
            value.owner = result;
            value.path = new ArrayList<>(path);
            value.path.add(name);
            result.spec.define(value.path, defaultValue, validator);
            result.comments.put(value.path, comment);
            comment = null;
            return value;
        }
    }

    public static class ConfigValue<T> {
        ForgeConfigSpec owner;
        List<String> path;

        /**
         * Reads straight from the config even before load, giving the defaults set by build; Forge
         * throws if the config is not loaded and caches the value.
         */
        @SuppressWarnings("unchecked")
        public T get() {
            return (T) owner.config.get(path);
        }

        public void set(T value) {
            owner.config.set(path, value);
        }
    }

    public static final class BooleanValue extends ConfigValue<Boolean> {
    }

    public static final class DoubleValue extends ConfigValue<Double> {
        @Override
        public Double get() {
            return owner.config.<Number>get(path).doubleValue();
        }
    }

    public static final class IntValue extends ConfigValue<Integer> {
        @Override
        public Integer get() {
            return owner.config.<Number>get(path).intValue();
        }
    }
}
