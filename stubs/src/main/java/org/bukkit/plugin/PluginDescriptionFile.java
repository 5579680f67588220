package org.bukkit.plugin;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Bukkit 1.12.2 API (stubs/): what a plug-in's plugin.yml says of it.
 */
public class PluginDescriptionFile {
    private final String name;
    private final String main;
    private final String version;
    private final Map<String, Map<String, Object>> commands = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public PluginDescriptionFile(InputStream stream) {
        Map<String, Object> yml = new Yaml().load(stream);
        // A missing key gives the text "null" here, while Bukkit rejects a plugin.yml without
        // name, main or version.
        this.name = String.valueOf(yml.get("name"));
        this.main = String.valueOf(yml.get("main"));
        this.version = String.valueOf(yml.get("version"));
        Object cmds = yml.get("commands");
        if (cmds instanceof Map) {
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) cmds).entrySet()) {
                Object props = entry.getValue();
                commands.put(entry.getKey(), props instanceof Map ? (Map<String, Object>) props : new LinkedHashMap<>());
            }
        }
    }

    public String getName() {
        return name;
    }

    public String getMain() {
        return main;
    }

    public String getVersion() {
        return version;
    }

    public Map<String, Map<String, Object>> getCommands() {
        return commands;
    }
}
