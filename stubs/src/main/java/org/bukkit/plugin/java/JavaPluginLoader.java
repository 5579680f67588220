package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.jar.JarFile;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Stand-in for the Bukkit 1.12.2 API (stubs/): loads a plug-in as the server does, from
 * plugin.yml in its jar (or folder), with a class loader of its own that also finds the classes
 * of the other plug-ins.
 */
public class JavaPluginLoader {
    private final Server server;
    private final File pluginsFolder;
    private final List<PluginClassLoader> loaders = new CopyOnWriteArrayList<>();

    public JavaPluginLoader(Server server, File pluginsFolder) {
        this.server = server;
        this.pluginsFolder = pluginsFolder;
    }

    public Plugin loadPlugin(File file) throws Exception {
        PluginDescriptionFile description;
        // Also takes a folder, while Bukkit's loader reads plug-ins only from jar files.
        if (file.isDirectory()) {
            try (InputStream in = new File(file, "plugin.yml").toURI().toURL().openStream()) {
                description = new PluginDescriptionFile(in);
            }
        } else {
            try (JarFile jar = new JarFile(file); InputStream in = jar.getInputStream(jar.getEntry("plugin.yml"))) {
                description = new PluginDescriptionFile(in);
            }
        }
        PluginClassLoader loader = new PluginClassLoader(file.toURI().toURL());
        loaders.add(loader);
        // A main class that does not extend JavaPlugin throws ClassCastException here, not
        // Bukkit's InvalidPluginException.
        JavaPlugin plugin = Class.forName(description.getMain(), true, loader).asSubclass(JavaPlugin.class).newInstance();
        plugin.init(server, description, new File(pluginsFolder, description.getName()), loader);
        return plugin;
    }

    /**
     * No PluginEnableEvent is called here, unlike Bukkit's loader, and disabling likewise calls no
     * PluginDisableEvent.
     */
    public void enablePlugin(Plugin plugin) {
        ((JavaPlugin) plugin).setEnabled(true);
    }

    public void disablePlugin(Plugin plugin) {
        ((JavaPlugin) plugin).setEnabled(false);
    }

    final class PluginClassLoader extends URLClassLoader {
        PluginClassLoader(URL url) {
            super(new URL[] {url}, JavaPluginLoader.class.getClassLoader());
        }

        @Override
        protected Class<?> findClass(String name) throws ClassNotFoundException {
            try {
                return findOwnClass(name);
            } catch (ClassNotFoundException ex) {
                for (PluginClassLoader other : loaders) {
                    if (other != this) {
                        try {
                            return other.findOwnClass(name);
                        } catch (ClassNotFoundException notThere) {
                            // Try the next plug-in.
                        }
                    }
                }
                throw ex;
            }
        }

        private Class<?> findOwnClass(String name) throws ClassNotFoundException {
            synchronized (getClassLoadingLock(name)) {
                Class<?> loaded = findLoadedClass(name);
                return loaded != null ? loaded : super.findClass(name);
            }
        }
    }
}
