package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPluginLoader;

/**
 * Stand-in for the Bukkit 1.12.2 API (stubs/): loads, enables and disables plug-ins, keeps their
 * commands from plugin.yml, registers listeners and calls events.
 */
public class PluginManager {
    private final JavaPluginLoader loader;
    private final Map<String, Plugin> plugins = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new LinkedHashMap<>();

    public PluginManager(Server server, File pluginsFolder) {
        this.loader = new JavaPluginLoader(server, pluginsFolder);
    }

    /**
     * Loads a plug-in jar, or a folder laid out like one, without enabling it.
     */
    public Plugin loadPlugin(File file) throws Exception {
        Plugin plugin = loader.loadPlugin(file);
        plugins.put(plugin.getName(), plugin);
        return plugin;
    }

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    public Plugin[] getPlugins() {
        return plugins.values().toArray(new Plugin[0]);
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    /**
     * Registers the plug-in's commands, then runs onEnable. A failing plug-in is logged and
     * disabled.
     */
    public void enablePlugin(Plugin plugin) {
        if (plugin.isEnabled()) {
            return;
        }
        for (String name : plugin.getDescription().getCommands().keySet()) {
            commands.put(name.toLowerCase(), new PluginCommand(name, plugin));
        }
        try {
            loader.enablePlugin(plugin);
        } catch (Throwable ex) {
            Logger.getLogger("Minecraft").log(Level.SEVERE, "Error occurred while enabling " + plugin.getName(), ex);
            disablePlugin(plugin);
        }
    }

    public void disablePlugin(Plugin plugin) {
        try {
            loader.disablePlugin(plugin);
        } catch (Throwable ex) {
            Logger.getLogger("Minecraft").log(Level.SEVERE, "Error occurred while disabling " + plugin.getName(), ex);
        }
        HandlerList.unregisterAll(plugin);
        commands.values().removeIf(command -> command.getPlugin() == plugin);
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                getHandlerList(method.getParameterTypes()[0]).register(new RegisteredListener(listener, method, plugin));
            }
        }
    }

    /**
     * Calls the listeners of the event's own handler list, in the order they registered.
     */
    public void callEvent(Event event) {
        for (RegisteredListener listener : event.getHandlers().getRegisteredListeners()) {
            listener.callEvent(event);
        }
    }

    private static HandlerList getHandlerList(Class<?> eventClass) {
        for (Class<?> type = eventClass; type != null; type = type.getSuperclass()) {
            try {
                Method method = type.getDeclaredMethod("getHandlerList");
                method.setAccessible(true);
                return (HandlerList) method.invoke(null);
            } catch (NoSuchMethodException ex) {
                // Bukkit looks further up for the class that keeps the list.
            } catch (Exception ex) {
                throw new IllegalStateException(ex);
            }
        }
        throw new IllegalArgumentException("Unable to find handler list for event " + eventClass.getName());
    }
}
