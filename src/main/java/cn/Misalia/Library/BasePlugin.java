/*
 * Base class for Bukkit plugins that records each enabled plugin in a static map keyed by its
 * runtime class name and runs a fixed startup sequence. onEnable registers the instance, reads
 * isShowMe once into a field, calls the subclass hooks init and reload in that order, then logs
 * the startup lines with '&' turned into '§' colour codes. Whether the logged lines are the
 * multi-line banner from getShowMsg or the single enableMsg line depends on isShowMe.
 */
package cn.Misalia.Library;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * 作用: 省去重复的编辑
 */
public class BasePlugin extends JavaPlugin {

    /**
     * Static, so it is shared by every subclass; the key is the fully qualified class name, so a
     * later instance of the same class replaces the earlier entry.
     */
    private static Map<String, Plugin> pluginInstances = new HashMap<>();

    protected void setInstance(Plugin plugin) {
        pluginInstances.put(plugin.getClass().getName(), plugin);
    }

    @Override
    public void onEnable() {
        this.setInstance(this);
        // Must run before enableMsgList, which reads this field; a subclass returning false from
        // isShowMe gets only the single enableMsg line.
        this.isShowMe = isShowMe();
        this.init();
        this.reload();
        String enableMsg = this.enableMsg();
        List<String> enableMsgList = enableMsgList();
        // The enableMsg fallback is reached only if an override of enableMsgList returns null or
        // an empty list.
        if (enableMsgList != null && enableMsgList.size() > 0) {
            for (String msg : enableMsgList) {
                getLogger().info(msg.replace("&", "§"));
            }
        } else {
            getLogger().info(enableMsg.replace("&", "§"));
        }
    }

    @Override
    public void onDisable() {
        getLogger().info(this.disableMsg().replace("&", "§"));
    }

    /**
     * 作用: 取得插件的实例(实例总是同一个对象, 因为它是存在内存里的)
     */
    public static Plugin getInstance(Class<? extends BasePlugin> clazz) {
        // Returns null until that class's onEnable has called setInstance.
        return pluginInstances.get(clazz.getName());
    }

    public static Plugin getInstance() {
        // Looks up the key of BasePlugin's own class name, so it finds an entry only if a plugin
        // whose runtime class is exactly BasePlugin was registered.
        return getInstance(BasePlugin.class);
    }

    public static Plugin getInstance(String pluginName) {
        // Goes through Bukkit's plugin manager by plugin name and does not use the static map.
        return Bukkit.getServer().getPluginManager().getPlugin(pluginName);
    }

    /**
     * 子类重写的初始化方法
     */
    protected void init() {
    }

    /**
     * 子类重写的重载方法
     */
    public void reload() {
    }

    public String enableMsg() {
        return "已经成功开启";
    }

    private boolean isShowMe;

    public List<String> enableMsgList() {
        List<String> msg = new ArrayList<>();
        if (!this.isShowMe) {
            msg.add(this.enableMsg());
        } else {
            // The banner list from getShowMsg is returned as is, replacing the list built above.
            msg = this.getShowMsg();
        }
        return msg;
    }

    public String disableMsg() {
        return "已经成功关闭!";
    }

    protected List<String> getShowMsg() {
        List<String> msg = new ArrayList<>();
        msg.add("-------------------------------------------------------------------------");
        msg.add("                   [" + this.getDescription().getName() + "] 插件开启成功!");
        msg.add("                   感谢您对我的支持!");
        msg.add("                   更多插件定制请找作者!");
        msg.add("                   插件定制十元起!");
        msg.add("                   QQ: 123456789");
        msg.add("                                        by.sampledev");
        msg.add("-------------------------------------------------------------------------");

        return msg;
    }

    /**
     * 用与判断启动信息是否显示作者
     */
    protected boolean isShowMe() {
        return true;
    }

}
