/*
 * Loads an entity cache from disk: reload lists every file in the handler's folder, parses each as
 * YAML, turns each top-level section into an entity of the handler's class through EntityManager,
 * and keys it by the value of the field named by getEntityPutingKey. save does nothing here, so
 * writing back is left to subclasses. The handler supplies the class, folder and key field name
 * and must be set before reload.
 */
package cn.Misalia.Library.Caches.Disk;

import cn.Misalia.Library.Caches.IEntityCacheHandler;
import cn.Misalia.Library.Utils.Configuration.EntityManager;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class AbstractDiskOperation<T> implements IDiskOperation<T> {

    protected IEntityCacheHandler<T> handler;

    public AbstractDiskOperation(IEntityCacheHandler<T> handler) {
        this.handler = handler;
    }

    @Override
    public void save(Map<String, T> caches) {
        //空方法, 由子类实现
    }

    @Override
    public Map<String, T> reload() {
        Map<String, T> caches = new HashMap<>();
        File entity_folder = this.handler.getEntityFolder();
        // listFiles returns null when the folder is missing or not a directory, and then an empty
        // map is returned.
        File[] child_entity_files = entity_folder.listFiles();

        if (child_entity_files != null && child_entity_files.length > 0) {
            for (File child_file : child_entity_files) {
                FileConfiguration file_config = YamlConfiguration.loadConfiguration(child_file);
                // false keeps only top-level keys, so a file with sections a and b yields two
                // entities.
                Set<String> keys = file_config.getKeys(false);
                for (String key : keys) {
                    ConfigurationSection cs_key    = file_config.getConfigurationSection(key);
                    T                    en_obj    = EntityManager.getEntityByConfiguration(this.handler.getEntityClass(), cs_key);
                    String               puting_key_name = this.handler.getEntityPutingKey(); //获取这个要put的字段

                    try {
                        // getDeclaredField sees only fields declared on the runtime class itself,
                        // not inherited ones.
                        Field putingField = en_obj.getClass().getDeclaredField(puting_key_name);  //获取字段
                        putingField.setAccessible(true); //使字段可以被反射操作
                        // The key field must hold a String; any failure here, including a missing
                        // field, aborts the whole reload as a RuntimeException.
                        String putingFieldValue = (String) putingField.get(en_obj);  //获取字段的值

                        // If two sections share a key value, the one read later overwrites the
                        // earlier entry.
                        caches.put(putingFieldValue, en_obj); //存放到缓存中去...
                    } catch (Exception ex) {
                        throw new RuntimeException(ex);
                    }

                }
            }
        }


        return caches;
    }

    public IEntityCacheHandler<T> getHandler() {
        return handler;
    }

    public void setHandler(IEntityCacheHandler<T> handler) {
        this.handler = handler;
    }
}
