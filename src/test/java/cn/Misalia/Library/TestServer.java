package cn.Misalia.Library;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.stream.Stream;

import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.plugin.Plugin;

/**
 * Test helper: one stand-in server for the whole run, in target/test-server, with MisaliaLibrary
 * loaded from target/classes as the server loads a plug-in, then enabled. Every log line is kept.
 */
public final class TestServer {
    public static final List<String> LOG = new CopyOnWriteArrayList<>();
    private static CraftServer server;

    private TestServer() {
    }

    public static synchronized CraftServer start() {
        if (server == null) {
            Path root = Path.of("target/test-server");
            try (Stream<Path> files = Files.exists(root) ? Files.walk(root) : Stream.empty()) {
                files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            } catch (IOException ex) {
                throw new IllegalStateException(ex);
            }
            Logger.getLogger("").addHandler(new Handler() {
                @Override
                public void publish(LogRecord record) {
                    LOG.add(record.getMessage());
                }

                @Override
                public void flush() {
                }

                @Override
                public void close() {
                }
            });
            server = new CraftServer(root.toFile());
            load("classes");
        }
        return server;
    }

    /**
     * Loads and enables the plug-in in target/FOLDER (a folder laid out like a plug-in jar).
     */
    public static Plugin load(String folder) {
        try {
            Plugin plugin = start().getPluginManager().loadPlugin(new File("target/" + folder));
            server.getPluginManager().enablePlugin(plugin);
            return plugin;
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }

    /**
     * The plug-in of src/test/resources/testplugin (TestPlugin, a BasePlugin), loaded once.
     */
    public static synchronized Plugin testPlugin() {
        Plugin plugin = start().getPluginManager().getPlugin("TestPlugin");
        return plugin != null ? plugin : load("test-classes/testplugin");
    }

    public static CraftPlayer join(String name) {
        return start().join(name);
    }
}
