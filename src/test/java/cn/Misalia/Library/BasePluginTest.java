/*
 * Checks BasePlugin start and stop logging and instance lookup. The default plugin logs a dashed
 * banner around its enabled message, while a plugin whose isShowMe is false logs one line. Both
 * are found by class, and the quiet one also by name.
 */
package cn.Misalia.Library;

import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.Test;

class BasePluginTest {
    public static class Quiet extends BasePlugin {
        @Override
        protected boolean isShowMe() {
            return false;
        }
    }

    @Test
    void bannerOrSingleLineAndLookup() {
        Plugin test = TestServer.testPlugin();
        // Banner border: the plugin prefix plus 73 dashes.
        String line = "[TestPlugin] " + "-".repeat(73);
        int i = TestServer.LOG.indexOf(line);
        assertTrue(i >= 0);
        assertEquals("[TestPlugin]                    [TestPlugin] 插件开启成功!", TestServer.LOG.get(i + 1));
        // The closing border comes 7 lines after the opening one.
        assertEquals(line, TestServer.LOG.get(i + 7));
        assertFalse(TestServer.LOG.contains("[TestPlugin] 已经成功开启"));
        assertSame(test, BasePlugin.getInstance(TestPlugin.class));

        Plugin quiet = TestServer.load("test-classes/quietplugin");
        assertTrue(TestServer.LOG.contains("[QuietPlugin] 已经成功开启"));
        assertTrue(TestServer.LOG.stream().noneMatch(l -> l.startsWith("[QuietPlugin] ---")));
        assertSame(quiet, BasePlugin.getInstance(Quiet.class));
        assertSame(quiet, BasePlugin.getInstance("QuietPlugin"));
        assertSame(test, BasePlugin.getInstance(TestPlugin.class));

        // Disabling must leave the closing message as the last log line.
        TestServer.start().getPluginManager().disablePlugin(quiet);
        assertEquals("[QuietPlugin] 已经成功关闭!", TestServer.LOG.get(TestServer.LOG.size() - 1));
    }
}
