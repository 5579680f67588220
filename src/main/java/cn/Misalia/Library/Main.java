/*
 * The library's own plugin. The static block registers the annotation listeners with EntityManager
 * when the class loads, before onEnable runs. onEnable hooks CommandCore and GUIManager to this
 * plugin, writes the default config if absent, registers the confirm-GUI listener and the jlibrary
 * command, logs, then calls reload. reload rereads the config, sets the shared prefix and rebuilds
 * CommandCore.COMMAND_HELPS from the Global.PluginHelpMsg section.
 */
package cn.Misalia.Library;

import cn.Misalia.Library.Events.Listeners.EntityChildClassListListener;
import cn.Misalia.Library.Events.Listeners.EntityChildClassListener;
import cn.Misalia.Library.Events.Listeners.EntityChildClassMapListener;
import cn.Misalia.Library.Events.Listeners.EntityIdListener;
import cn.Misalia.Library.Utils.Commands.CommandCore;
import cn.Misalia.Library.Utils.Configuration.EntityManager;
import cn.Misalia.Library.Utils.VariableUtil;
import cn.Misalia.Library.Utils.gui.core.GUIManager;
import cn.Misalia.Library.Utils.gui.provide.ConfirmGUIListener;
import cn.Misalia.Library.command.LibraryCommand;

import java.util.List;
import java.util.Set;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * Static so other classes can read it; it is null until reload has run.
     */
    public static String prefix;

    static {
        //注册来自各个注解的监听器
        EntityManager.registerEvent(new EntityIdListener());
        EntityManager.registerEvent(new EntityChildClassListener());
        EntityManager.registerEvent(new EntityChildClassMapListener());
        EntityManager.registerEvent(new EntityChildClassListListener());
    }

    @Override
    public void onEnable() {
        CommandCore.hook(this);
        GUIManager.hook(this);

        // Writes the bundled config.yml only when none exists, so edited settings are kept.
        this.saveDefaultConfig();

        getServer().getPluginManager().registerEvents(new ConfirmGUIListener(), this);

        CommandCore.registerCommand("jlibrary", new LibraryCommand(), this);

        getLogger().info("[sampledev]自用类库已经开启");
        getLogger().info("感谢您对我的支持!");
        getLogger().info("作者qq: 123456789");
        this.reload();
    }

    /**
     * 获取到配置文件中的全局变量值, 同时指令帮助信息的载入
     */
    public void reload() {
        this.reloadConfig();

        // The given default is used when Global.pluginPrefix is absent.
        Main.prefix = this.getConfig().getString("Global.pluginPrefix", "§7[§d系统§7] ");

        // Cleared first so help entries removed from the config do not remain after a reload.
        CommandCore.COMMAND_HELPS.clear();

        ConfigurationSection pluginHelpMsgCs = this.getConfig().getConfigurationSection("Global.PluginHelpMsg");

        if (pluginHelpMsgCs != null) {
            Set<String> keys = pluginHelpMsgCs.getKeys(false);
            if (keys != null && keys.size() > 0) {
                for (String key : keys) {
                    List<String> helpMsg = pluginHelpMsgCs.getStringList(key);
                    // Each key maps to its string list after VariableUtil's colour-flag
                    // conversion, for example key shop with two lines stores those two converted
                    // lines under shop.
                    CommandCore.COMMAND_HELPS.put(key, VariableUtil.ReplaceColorFlag(helpMsg));
                }
            }
        }
    }

    @Override
    public void onDisable() {
        this.getLogger().info("[sampledev]自用类库已经关闭!");


    }


}
