package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * Stand-in for the Bukkit 1.12.2 API (stubs/): a plug-in, as other code sees it.
 */
public interface Plugin {
    String getName();

    PluginDescriptionFile getDescription();

    Server getServer();

    Logger getLogger();

    boolean isEnabled();

    File getDataFolder();

    FileConfiguration getConfig();

    void saveDefaultConfig();

    void reloadConfig();

    InputStream getResource(String filename);

    void saveResource(String resourcePath, boolean replace);

    /**
     * No onLoad here, which Bukkit's Plugin declares and calls before onEnable.
     */
    void onEnable();

    void onDisable();
}
