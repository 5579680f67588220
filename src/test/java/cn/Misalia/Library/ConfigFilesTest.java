/*
 * Checks that config values get & color codes translated and that reload picks up edits. It also
 * checks FolderManager's builder requirements and that it copies a resource folder without
 * overwriting existing files. Last, SourceUtils must copy UTF-8 resources into a new folder only.
 */
package cn.Misalia.Library;

import static org.junit.jupiter.api.Assertions.*;

import cn.Misalia.Library.Utils.Configuration.ConfigManager;
import cn.Misalia.Library.Utils.FileData.FolderManager;
import cn.Misalia.Library.Utils.SourceUtils;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ConfigFilesTest {
    static Plugin plugin;
    static Path data;

    @BeforeAll
    static void setUp() {
        plugin = TestServer.testPlugin();
        data = plugin.getDataFolder().toPath();
    }

    @Test
    void configColoursAndReload() throws Exception {
        ConfigManager config = ConfigManager.getInstance(plugin);
        assertEquals("§aHi", config.get("msg"));
        assertEquals(List.of("§b1", "x"), config.get("sec.list"));
        // After the rewrite and reload, '&cBye' must read back as '§cBye'.
        Files.writeString(data.resolve("config.yml"), "msg: '&cBye'\n");
        config.reload();
        assertEquals("§cBye", config.get("msg"));
    }

    @Test
    void folderManagerCopiesOrMakesFolderOnce() throws Exception {
        // The builder throws without a plugin, and also without a resource folder name.
        assertThrows(RuntimeException.class, () -> new FolderManager.FolderManagerBuilder().setResourceFolderName("fm").builder());
        assertThrows(RuntimeException.class, () -> new FolderManager.FolderManagerBuilder().setPlugin(plugin).builder());
        FolderManager.FolderManagerBuilder fm = new FolderManager.FolderManagerBuilder().setPlugin(plugin)
                .setResourceFolderName("fm").setFileName("a.txt").setReplace(true);
        fm.builder().MoveFolder();
        Path copied = data.resolve("fm/a.txt");
        assertEquals("copied\n", Files.readString(copied));
        Files.writeString(copied, "mine");
        fm.builder().MoveFolder();
        assertEquals("mine", Files.readString(copied));
        // An empty resource folder still yields an empty folder in the data folder.
        new FolderManager.FolderManagerBuilder().setPlugin(plugin).setResourceFolderName("empty").builder().MoveFolder();
        assertArrayEquals(new String[0], new File(data.toFile(), "empty").list());
    }

    @Test
    void sourceUtilsCopiesUtf8IntoNewFolderOnly() throws Exception {
        SourceUtils.saveSourceToDataFolder(plugin, "utf", new String[] {"zh.txt"});
        Path copied = data.resolve("utf/zh.txt");
        assertEquals("中文 &a 测试\n", Files.readString(copied));
        Files.writeString(copied, "mine");
        // The second save must not overwrite the edited file.
        SourceUtils.saveSourceToDataFolder(plugin, "utf", new String[] {"zh.txt"});
        assertEquals("mine", Files.readString(copied));
    }
}
