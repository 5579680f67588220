package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Stand-in for the Bukkit 1.12.2 API (stubs/): the base of a plug-in's main class, with its data
 * folder plugins/&lt;name&gt;/, its config.yml and the resources of its own jar.
 */
public abstract class JavaPlugin implements Plugin {
    private Server server;
    private PluginDescriptionFile description;
    private File dataFolder;
    private URLClassLoader classLoader;
    private FileConfiguration config;
    private Logger logger;
    private boolean enabled;

    final void init(Server server, PluginDescriptionFile description, File dataFolder, URLClassLoader classLoader) {
        this.server = server;
        this.description = description;
        this.dataFolder = dataFolder;
        this.classLoader = classLoader;
        String prefix = "[" + description.getName() + "] ";
        this.logger = new Logger(description.getName(), null) {
            @Override
            public void log(LogRecord record) {
                record.setMessage(prefix + record.getMessage());
                super.log(record);
            }
        };
        this.logger.setParent(Logger.getLogger(""));
    }

    final void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            if (enabled) {
                onEnable();
            } else {
                onDisable();
            }
        }
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public String getName() {
        return description.getName();
    }

    @Override
    public PluginDescriptionFile getDescription() {
        return description;
    }

    @Override
    public Server getServer() {
        return server;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public File getDataFolder() {
        return dataFolder;
    }

    @Override
    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    @Override
    public void reloadConfig() {
        // Loads only the file on disk, while Bukkit also sets the jar's config.yml as defaults.
        config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
    }

    @Override
    public void saveDefaultConfig() {
        if (!new File(dataFolder, "config.yml").exists()) {
            saveResource("config.yml", false);
        }
    }

    /**
     * Read from the plug-in's own jar or folder only.
     */
    @Override
    public InputStream getResource(String filename) {
        try {
            URL url = classLoader.findResource(filename);
            return url == null ? null : url.openStream();
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    public void saveResource(String resourcePath, boolean replace) {
        // No check for an empty path here, while Bukkit throws IllegalArgumentException for a null
        // or empty one.
        resourcePath = resourcePath.replace('\\', '/');
        InputStream in = getResource(resourcePath);
        if (in == null) {
            throw new IllegalArgumentException("The embedded resource '" + resourcePath + "' cannot be found");
        }
        File outFile = new File(dataFolder, resourcePath);
        try (InputStream input = in) {
            if (outFile.exists() && !replace) {
                logger.log(Level.WARNING, "Could not save " + outFile.getName() + " to " + outFile + " because it already exists.");
                return;
            }
            outFile.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(outFile)) {
                byte[] buffer = new byte[4096];
                for (int read; (read = input.read(buffer)) > 0; ) {
                    out.write(buffer, 0, read);
                }
            }
        } catch (Exception ex) {
            logger.log(Level.SEVERE, "Could not save " + outFile.getName() + " to " + outFile, ex);
        }
    }

    /**
     * No getCommand, onLoad or saveConfig here, though Bukkit's JavaPlugin has all three.
     */
    @Override
    public void onEnable() {
    }

    @Override
    public void onDisable() {
    }

    /**
     * The loaded plug-in of this class.
     */
    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
        // Matches by instance among the loaded plug-ins, while Bukkit finds the plug-in through
        // the class's own class loader.
        for (Plugin plugin : Bukkit.getPluginManager().getPlugins()) {
            if (clazz.isInstance(plugin)) {
                return clazz.cast(plugin);
            }
        }
        throw new IllegalStateException(clazz.getName() + " is not a loaded plug-in");
    }

    @Override
    public String toString() {
        return description.getName() + " v" + description.getVersion();
    }
}
