/*
 * Drives CommandCore through server.dispatchCommand with a SubCommand exposing four annotated
 * methods. It checks dispatch with arguments and sender, each refusal rule, and help output. RUNS
 * records the calls that happened, and run clears RUNS and the sender's messages before each
 * dispatch.
 */
package cn.Misalia.Library;

import static org.junit.jupiter.api.Assertions.*;

import cn.Misalia.Library.Annotation.Command.CommandAnntation;
import cn.Misalia.Library.Utils.Commands.CommandCore;
import cn.Misalia.Library.Utils.Commands.SubCommand;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_12_R1.CraftCommandSender;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CommandTest {
    static final List<String> RUNS = new ArrayList<>();
    static CraftServer server;

    public static class Cmds extends SubCommand {
        private void ran(String name) {
            // Records label, joined args, sender name and plugin name, proving CommandCore filled
            // every field before the invoke.
            RUNS.add(name + " " + label + " " + String.join(",", args) + " " + sender.getName() + " " + plugin.getName());
        }

        @CommandAnntation(describe = "hi")
        public void hello() {
            ran("hello");
        }

        /**
         * cmd "give" means "giveItem" does not match, which the help test relies on; this method
         * is console-only and needs two arguments.
         */
        @CommandAnntation(cmd = "give", args = {"who", "what"}, describe = "gives", canPlayer = false, canConsole = true)
        public void giveItem() {
            ran("give");
        }

        @CommandAnntation(describe = "op", needOp = true)
        public void op() {
            ran("op");
        }

        /**
         * needAdmin checks the "cmdtest.admin" permission.
         */
        @CommandAnntation(describe = "admin", needAdmin = true, permission = "cmdtest.admin")
        public void admin() {
            ran("admin");
        }
    }

    @BeforeAll
    static void setUp() {
        server = TestServer.start();
        // Registered once for every test in this class.
        CommandCore.registerCommand("testcmd", new Cmds(), TestServer.testPlugin());
    }

    static List<String> run(CommandSender sender, String line) {
        RUNS.clear();
        List<String> messages = ((CraftCommandSender) sender).getMessages();
        messages.clear();
        server.dispatchCommand(sender, line);
        // Copied because the next run clears the sender's messages.
        return new ArrayList<>(messages);
    }

    @Test
    void dispatchesBySubCommandWithArgs() {
        CraftPlayer player = TestServer.join("cmdA");
        // A successful run sends no message, and extra arguments such as x and y reach the method.
        assertEquals(List.of(), run(player, "testcmd hello x y"));
        assertEquals(List.of("hello testcmd x,y cmdA TestPlugin"), RUNS);
        // Three arguments where two are required still run.
        run(server.getConsoleSender(), "testcmd give a b c");
        assertEquals(List.of("give testcmd a,b,c CONSOLE TestPlugin"), RUNS);
    }

    @Test
    void annotationRulesRefuseBeforeRunning() {
        CraftPlayer player = TestServer.join("cmdB");
        CommandSender console = server.getConsoleSender();
        // Refused on sender type before the argument count is looked at.
        assertEquals(List.of(Main.prefix + "该指令不能由玩家执行！"), run(player, "testcmd give a b"));
        assertEquals(List.of(Main.prefix + "该指令不能由控制台执行！"), run(console, "testcmd hello"));
        // One argument against two required: "a" < {"who","what"}.
        assertEquals(List.of(Main.prefix + "参数不足！用法: /testcmd give <who> <what>"), run(console, "testcmd give a"));
        String denied = Main.prefix + "你没有权限执行该指令！";
        assertEquals(List.of(denied), run(player, "testcmd op"));
        assertEquals(List.of(denied), run(player, "testcmd admin"));
        player.setPermission("cmdtest.admin", true);
        run(player, "testcmd admin");
        assertEquals(1, RUNS.size());
        // The admin permission alone does not satisfy needOp.
        assertEquals(List.of(denied), run(player, "testcmd op"));
        player.setOp(true);
        run(player, "testcmd op");
        assertEquals(1, RUNS.size());
        player.setPermission("cmdtest.admin", false);
        // With the permission explicitly set false, admin is refused even though the player is now
        // op.
        assertEquals(List.of(denied), run(player, "testcmd admin"));
        assertEquals(List.of(), RUNS);
    }

    @Test
    void helpForNoOrUnknownSubCommand() {
        CraftPlayer player = TestServer.join("cmdC");
        List<String> lines = List.of("/testcmd admin §7- admin", "/testcmd give <who> <what> §7- gives",
                "/testcmd hello §7- hi", "/testcmd op §7- op");
        // Sorted because generated help follows getMethods order, which is not fixed.
        assertEquals(lines, run(player, "testcmd").stream().sorted().toList());
        // An unknown sub-command falls back to the generated help.
        assertEquals(lines, run(player, "testcmd giveItem a b").stream().sorted().toList());
        assertEquals(List.of(), RUNS);
        // Configured lines replace the generated ones; the finally block removes them so other
        // tests see the generated help.
        CommandCore.COMMAND_HELPS.put("testcmd", List.of("§aone", "two"));
        try {
            assertEquals(List.of("§aone", "two"), run(player, "testcmd nope"));
        } finally {
            CommandCore.COMMAND_HELPS.remove("testcmd");
        }
    }
}
