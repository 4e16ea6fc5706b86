// Stand-in for the Bukkit API, which no registry here serves; a real server provides it.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** A YAML file's values over its defaults, read by dotted paths such as "Experience.CoalOre". */
public class FileConfiguration {
    private final Map<String, Object> values;
    private final Map<String, Object> defaults;
    private final Options options = new Options();

    public class Options {
        private boolean copyDefaults;

        /** With true, saving writes the defaults that the file lacks. */
        public Options copyDefaults(boolean value) {
            copyDefaults = value;
            return this;
        }
    }

    /**
     * Bukkit's FileConfiguration is abstract and has no such constructor; this one reads the file
     * and the defaults at once, and a file it cannot read throws.
     */
    public FileConfiguration(File file, InputStream defaults) {
        try {
            this.values = file.exists() ? read(new FileInputStream(file)) : new LinkedHashMap<>();
            this.defaults = defaults == null ? new LinkedHashMap<>() : read(defaults);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Map<String, Object> read(InputStream in) throws IOException {
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            // Malformed YAML, or a top level that is not a map, throws here; Bukkit's
            // YamlConfiguration.loadConfiguration instead logs the error and returns an empty
            // configuration.
            Map<String, Object> map = new Yaml().load(reader);
            return map == null ? new LinkedHashMap<>() : map;
        }
    }

    public Options options() {
        return options;
    }

    /** The file's value if it is a type, else the default's if that is, else null. */
    private Object get(String path, Class<?> type) {
        Object value = find(values, path);
        if (!type.isInstance(value)) {
            value = find(defaults, path);
        }
        return type.isInstance(value) ? value : null;
    }

    private static Object find(Map<?, ?> section, String path) {
        Object value = section;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value;
    }

    public int getInt(String path) {
        Number value = (Number) get(path, Number.class);
        return value == null ? 0 : value.intValue();
    }

    public String getString(String path) {
        Object value = get(path, Object.class);
        return value == null ? null : value.toString();
    }

    public List<?> getList(String path) {
        return (List<?>) get(path, List.class);
    }

    public void save(File file) {
        if (options.copyDefaults) {
            copyMissing(defaults, values);
        }
        DumperOptions dumper = new DumperOptions();
        dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getParentFile().mkdirs();
        try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
            new Yaml(dumper).dump(values, writer);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static void copyMissing(Map<String, Object> from, Map<String, Object> to) {
        from.forEach((key, value) -> {
            to.putIfAbsent(key, value instanceof Map ? new LinkedHashMap<>() : value);
            if (value instanceof Map && to.get(key) instanceof Map) {
                copyMissing((Map<String, Object>) value, (Map<String, Object>) to.get(key));
            }
        });
    }
}
