package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the Bukkit 1.12.2 API (stubs/): a section kept in memory. Nested sections are
 * MemorySections; a Map that is set becomes one.
 */
public class MemorySection implements ConfigurationSection {
    protected final Map<String, Object> map = new LinkedHashMap<>();
    private final String name;

    protected MemorySection(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Set<String> getKeys(boolean deep) {
        return getValues(deep).keySet();
    }

    @Override
    public Map<String, Object> getValues(boolean deep) {
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            result.put(entry.getKey(), entry.getValue());
            if (deep && entry.getValue() instanceof MemorySection) {
                for (Map.Entry<String, Object> child : ((MemorySection) entry.getValue()).getValues(true).entrySet()) {
                    result.put(entry.getKey() + "." + child.getKey(), child.getValue());
                }
            }
        }
        return result;
    }

    @Override
    public Object get(String path) {
        return get(path, null);
    }

    /**
     * An empty path looks up the key "" and gives def, where Bukkit returns the section itself.
     */
    public Object get(String path, Object def) {
        int dot = path.indexOf('.');
        Object value = map.get(dot < 0 ? path : path.substring(0, dot));
        if (dot >= 0) {
            return value instanceof MemorySection ? ((MemorySection) value).get(path.substring(dot + 1), def) : def;
        }
        return value == null ? def : value;
    }

    /**
     * Bukkit's set stores a Map as the value itself, where this stub turns it into a nested
     * section.
     */
    @Override
    public void set(String path, Object value) {
        int dot = path.indexOf('.');
        if (dot >= 0) {
            String key = path.substring(0, dot);
            ConfigurationSection child = getConfigurationSection(key);
            (child == null ? createSection(key) : child).set(path.substring(dot + 1), value);
        } else if (value instanceof Map) {
            ConfigurationSection child = createSection(path);
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                child.set(String.valueOf(entry.getKey()), entry.getValue());
            }
        } else if (value == null) {
            map.remove(path);
        } else {
            map.put(path, value);
        }
    }

    @Override
    public ConfigurationSection createSection(String path) {
        int dot = path.lastIndexOf('.');
        if (dot >= 0) {
            set(path, new LinkedHashMap<>());
            return getConfigurationSection(path);
        }
        MemorySection section = new MemorySection(path);
        map.put(path, section);
        return section;
    }

    @Override
    public String getString(String path, String def) {
        Object value = get(path);
        return value == null || value instanceof MemorySection ? def : value.toString();
    }

    /**
     * Every non-null item is turned to text here, where Bukkit keeps only strings and primitive
     * wrappers.
     */
    @Override
    public List<String> getStringList(String path) {
        List<String> result = new ArrayList<>();
        Object value = get(path);
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                if (item != null) {
                    result.add(item.toString());
                }
            }
        }
        return result;
    }

    @Override
    public boolean isConfigurationSection(String path) {
        return get(path) instanceof ConfigurationSection;
    }

    @Override
    public ConfigurationSection getConfigurationSection(String path) {
        Object value = get(path);
        return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[name='" + name + "', values=" + map + "]";
    }
}
