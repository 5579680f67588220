package org.bukkit.craftbukkit.v1_12_R1;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Stand-in server (stubs/) for Bukkit 1.12.2: not a game server, only the host that plug-ins run
 * in. Its package gives the version v1_12_R1, as the real server's does.
 *
 * Run as `java -jar bukkit-standin-1.12.2.jar plugin.jar...` in the server's folder: it loads and
 * enables each plug-in, then runs each line read from standard input as a console command until
 * `stop`, which disables the plug-ins.
 */
public class CraftServer implements Server {
    private static final Logger LOGGER = Logger.getLogger("Minecraft");
    private final PluginManager pluginManager;
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final ItemFactory itemFactory = new ItemFactory();
    private final Scoreboard mainScoreboard = new Scoreboard();
    private final Map<UUID, CraftPlayer> players = new LinkedHashMap<>();
    private final Map<String, CraftWorld> worlds = new HashMap<>();
    private final CraftConsoleSender console = new CraftConsoleSender();

    /**
     * A server whose plug-ins keep their data under root/plugins.
     */
    public CraftServer(File root) {
        this.pluginManager = new PluginManager(this, new File(root, "plugins"));
        Bukkit.setServer(this);
    }

    @Override
    public String getBukkitVersion() {
        return "1.12.2-R0.1-SNAPSHOT";
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public ItemFactory getItemFactory() {
        return itemFactory;
    }

    public Scoreboard getMainScoreboard() {
        return mainScoreboard;
    }

    @Override
    public Player getPlayer(UUID id) {
        return players.get(id);
    }

    /**
     * Needs the whole name, case aside, where Bukkit falls back to the single player whose name
     * starts with the given text.
     */
    @Override
    public Player getPlayer(String name) {
        for (Player player : players.values()) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    /**
     * Any name creates and keeps a new empty world, where Bukkit returns null for a world that is
     * not loaded.
     */
    @Override
    public World getWorld(String name) {
        return worlds.computeIfAbsent(name, CraftWorld::new);
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, InventoryType type, String title) {
        return new Inventory(owner, type, type.getDefaultSize(), title);
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        if (size % 9 != 0) {
            throw new IllegalArgumentException("Chests must have a size that is a multiple of 9!");
        }
        return new Inventory(owner, InventoryType.CHEST, size, title);
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        return pluginManager.getCommand(name);
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    /**
     * Runs "label args..." for the sender through the command's executor.
     */
    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] parts = commandLine.trim().split(" +");
        PluginCommand command = getPluginCommand(parts[0]);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        try {
            return command.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
        } catch (Throwable ex) {
            LOGGER.log(Level.SEVERE, "Unhandled exception executing '" + commandLine + "' in " + command.getPlugin(), ex);
            sender.sendMessage("An internal error occurred while attempting to perform this command");
            return false;
        }
    }

    /**
     * A player of that name joins, online, in the world "world". The id is the one an offline-mode
     * server gives.
     */
    public CraftPlayer join(String name) {
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        CraftPlayer player = new CraftPlayer(this, name, id, getWorld("world"));
        players.put(id, player);
        return player;
    }

    public void quit(Player player) {
        player.closeInventory();
        players.remove(player.getUniqueId());
    }

    public void tick() {
        scheduler.mainThreadHeartbeat();
    }

    /**
     * Disables the plug-ins, the last enabled first.
     */
    public void shutdown() {
        Plugin[] plugins = pluginManager.getPlugins();
        for (int i = plugins.length - 1; i >= 0; i--) {
            pluginManager.disablePlugin(plugins[i]);
        }
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%1$tT %4$s]: %5$s%6$s%n");
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        System.setErr(new PrintStream(new FileOutputStream(FileDescriptor.err), true, "UTF-8"));
        for (Handler handler : Logger.getLogger("").getHandlers()) {
            handler.setEncoding("UTF-8");
        }
        CraftServer server = new CraftServer(new File("."));
        LOGGER.info("This server is running the Bukkit " + server.getBukkitVersion() + " stand-in");
        List<Plugin> loaded = new ArrayList<>();
        for (String path : args) {
            try {
                loaded.add(server.pluginManager.loadPlugin(new File(path)));
            } catch (Exception ex) {
                LOGGER.log(Level.SEVERE, "Could not load '" + path + "'", ex);
            }
        }
        for (Plugin plugin : loaded) {
            LOGGER.info("Enabling " + plugin);
            server.pluginManager.enablePlugin(plugin);
        }
        LOGGER.info("Done! For help, type \"help\"");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // The scheduler's heartbeat runs once after each line read, so time moves one tick per
        // console line, not twenty per second as on a real server.
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); server.tick()) {
            if (!line.trim().isEmpty()) {
                server.dispatchCommand(server.console, line);
            }
        }
        LOGGER.info("Stopping server");
        server.shutdown();
    }
}
