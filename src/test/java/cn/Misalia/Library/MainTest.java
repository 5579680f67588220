/*
 * Drives the MisaliaLibrary plug-in through the shared server. Enabling must write config.yml, log
 * its line and read the prefix and the jlibrary help from config. The jlibrary command must reload
 * for the console and for an op, refuse a plain player, and fall back to the help for no or
 * unknown sub-commands. Disabling logs its own line, and test.main must print one fixed line.
 */
package cn.Misalia.Library;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import cn.Misalia.Library.Utils.Commands.CommandCore;

import org.bukkit.craftbukkit.v1_12_R1.CraftCommandSender;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MainTest {
    /**
     * Default prefix from the config written on enable; the reload test swaps it and then puts it
     * back.
     */
    private static final String PREFIX = "§7[§d系统§7] ";
    private static final List<String> HELP = List.of("§7======== §dMisaliaLibrary §7========", "§a/jlibrary reload §7- 重载类库");
    private static CraftServer server;

    @BeforeAll
    static void start() {
        server = TestServer.start();
    }

    /**
     * Returns only the replies to this command by slicing the sender's messages from the count
     * taken before dispatch, so messages left by earlier tests are left out.
     */
    private static List<String> run(CraftCommandSender sender, String line) {
        int before = sender.getMessages().size();
        server.dispatchCommand(sender, line);
        return sender.getMessages().subList(before, sender.getMessages().size());
    }

    @Test
    void enableWritesConfigLogsAndReadsPrefixAndHelp() throws Exception {
        Path config = Path.of("target/test-server/plugins/MisaliaLibrary/config.yml");
        assertTrue(Files.readString(config).contains("pluginPrefix"));
        assertTrue(TestServer.LOG.contains("[MisaliaLibrary] [sampledev]自用类库已经开启"));
        assertEquals(PREFIX, Main.prefix);
        assertEquals(HELP, CommandCore.COMMAND_HELPS.get("jlibrary"));
    }

    @Test
    void reloadAnswersConsoleAndOpAndRereadsThePrefix() throws Exception {
        Path config = Path.of("target/test-server/plugins/MisaliaLibrary/config.yml");
        String original = Files.readString(config);
        CraftPlayer op = TestServer.join("MainOp");
        op.setOp(true);
        try {
            assertEquals(List.of(PREFIX + "类库重载成功！"), run(op, "jlibrary reload"));
            // Rewrites the quoted prefix on disk; the console reload must re-read it, so its reply
            // already carries the new prefix.
            Files.writeString(config, original.replace("'§7[§d系统§7] '", "'[新] '"));
            assertEquals(List.of("[新] 类库重载成功！"), run((CraftCommandSender) server.getConsoleSender(), "jlibrary reload"));
        } finally {
            // Runs even when an assertion fails, restoring file and prefix so later tests see the
            // default again.
            Files.writeString(config, original);
            server.dispatchCommand(server.getConsoleSender(), "jlibrary reload");
        }
        // A player who is not op gets the refusal, under the restored prefix.
        assertEquals(List.of(PREFIX + "你没有权限执行该指令！"), run(TestServer.join("MainPlayer"), "jlibrary reload"));
    }

    @Test
    void bareOrUnknownSubCommandShowsTheConfiguredHelp() {
        CraftPlayer player = TestServer.join("MainHelp");
        assertEquals(HELP, run(player, "jlibrary"));
        // An unknown sub-command answers with the same help as the bare command.
        assertEquals(HELP, run(player, "jlibrary nosuch"));
    }

    @Test
    void disableLogsItsLine() {
        Plugin main = server.getPluginManager().getPlugin("MisaliaLibrary");
        server.getPluginManager().disablePlugin(main);
        // Enables the plug-in again so tests run after this one still find it enabled.
        server.getPluginManager().enablePlugin(main);
        assertTrue(TestServer.LOG.contains("[MisaliaLibrary] [sampledev]自用类库已经关闭!"));
        assertTrue(main.isEnabled());
    }

    @Test
    void testMainPrintsTheCappedAdd() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Captures standard output as UTF-8; the finally block puts the real stream back.
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            test.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // trim drops the line break after the printed line.
        assertEquals("realAdd: 1", printed.toString(StandardCharsets.UTF_8).trim());
    }
}
