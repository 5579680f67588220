/*
 * Loads a plugin's config into a flat map of path to value, with one instance per plugin name.
 * getInstance builds and caches an instance on first use. The constructor writes the default
 * config, reads it and calls init, which copies every non-section value with & colour codes turned
 * into §. reload re-reads the file and runs init again over the same map.
 */
package cn.Misalia.Library.Utils.Configuration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.configuration.MemorySection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * 这个类持有多个config，但是对外保持单例
 *
 */
public class ConfigManager extends HashMap<String, Object>{

	/**
	 * Keyed by Plugin.getName(), so two plugins with the same name share one manager.
	 */
	private static Map<String, ConfigManager> CONFIGMANAGER_CACHE = new HashMap<String, ConfigManager>();
	
	private static final long serialVersionUID = -3625981342922868466L;
	
	private FileConfiguration fileConfig;
	
	private Plugin plugin;

	private ConfigManager(Plugin plugin) {
		this.plugin = plugin;
		this.plugin.saveDefaultConfig();
		this.fileConfig = this.plugin.getConfig();
		this.init();
	}
	
	public static ConfigManager getInstance(Plugin plugin) {
		String pluginName = plugin.getName();
		ConfigManager in = CONFIGMANAGER_CACHE.get(pluginName);
		if(in == null) {
			in = new ConfigManager(plugin);
			CONFIGMANAGER_CACHE.put(pluginName, in);
		}
		return in;
	}
	
	@SuppressWarnings("unchecked")
	public void init() {
		// Deep keys give dotted paths and sections are skipped, so only leaves are stored; for
		// example, messages.prefix with &aHi is stored as §aHi.
		Set<String> keys = this.fileConfig.getKeys(true);
		for(String key: keys) {
			if(!this.fileConfig.isConfigurationSection(key)) {
				Object value = this.fileConfig.get(key);
				if(value instanceof String) {
					value = ((String)value).replaceAll("&", "§");
				}else if(value instanceof Collection<?>) {
					Collection<?> c = (Collection<?>)value;
					Collection<String> newC = new ArrayList<>();
					// Only String elements are copied, so elements of other types are dropped from
					// the stored list.
					for(Object object: c) {
						if(object instanceof String) {
							newC.add(((String)object).replaceAll("&", "§"));
						}
					}
					value = newC;
				}else if(value instanceof MemorySection) {
					MemorySection ms = (MemorySection)value;
					Map<String, Object> oldMap = ms.getValues(false);
					Map<String, Object> newMap = new HashMap<>();
					for(Entry<String, Object> oEn : oldMap.entrySet()) {
						Object enValue = oEn.getValue();
						if(enValue instanceof String) {
							enValue = ((String)enValue).replaceAll("&", "§");
						}
						newMap.put(oEn.getKey(), enValue);
					}
					value = newMap;
				}
				super.put(key, value);
			}
		}
	}
	
	public Plugin getPlugin() {
		return plugin;
	}

	public FileConfiguration getFileConfig() {
		return fileConfig;
	}
	
	public void reload() {
		this.plugin.reloadConfig();
		this.fileConfig = this.plugin.getConfig();
		init();
	}

}
