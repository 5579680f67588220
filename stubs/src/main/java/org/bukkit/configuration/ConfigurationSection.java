package org.bukkit.configuration;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the Bukkit 1.12.2 API (stubs/): a section of a configuration, read by dotted
 * paths.
 */
public interface ConfigurationSection {
    Set<String> getKeys(boolean deep);

    Map<String, Object> getValues(boolean deep);

    String getName();

    Object get(String path);

    void set(String path, Object value);

    String getString(String path, String def);

    List<String> getStringList(String path);

    boolean isConfigurationSection(String path);

    ConfigurationSection getConfigurationSection(String path);

    ConfigurationSection createSection(String path);
}
