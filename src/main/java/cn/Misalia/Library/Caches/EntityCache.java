/*
 * Keeps one cache per entity class in a static registry keyed by class name. getInstance creates
 * the cache on the first call for a class; later calls return the same instance and ignore the
 * diskOperation passed in. The entity map stays null until reload fills it from diskOperation, so
 * getEntity, putEntity, remove, clear and getEntrySet need reload first, while isEmpty also
 * accepts null. save hands the current map to diskOperation.save.
 */
package cn.Misalia.Library.Caches;

import cn.Misalia.Library.Caches.Disk.AbstractDiskOperation;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 实体缓存, 每个实体类只对应一个缓存实例
 */
public final class EntityCache<T> {

    /**
     * Raw EntityCache type because the registry holds caches of different entity types.
     */
    private static Map<String, EntityCache> ENTITYCACHE_CACHES = new HashMap<>();
    private Map<String, T> caches;
    private AbstractDiskOperation<T> diskOperation;

    private EntityCache(AbstractDiskOperation<T> diskOperation) {
        this.diskOperation = diskOperation;
    }

    public static <T> EntityCache<T> getInstance(IEntityCacheHandler<T> handler) {
        return getInstance(new AbstractDiskOperation<T>(handler));
    }

    public static <T> EntityCache<T> getInstance(AbstractDiskOperation<T> diskOperation) {
        if (diskOperation == null) {
            throw new NullPointerException("diskOperation不能为空!");
        }
        if (diskOperation.getHandler() == null) {
            throw new NullPointerException("diskOperation.getHandler()不能为空!");
        }
        if (diskOperation.getHandler().getEntityClass() == null) {
            throw new NullPointerException("diskOperation.getHandler().getEntityClass() 不能为空!");
        }

        String clazzName = diskOperation.getHandler().getEntityClass().getName();

        EntityCache<T> enCache = ENTITYCACHE_CACHES.get(clazzName);

        // An existing cache keeps its original diskOperation; setDiskOperation is the way to
        // change it.
        if (enCache == null) {
            enCache = new EntityCache<T>(diskOperation);
            ENTITYCACHE_CACHES.put(clazzName, enCache);
        }

        return enCache;
    }

    /**
     * 重新加载所有配置文件的操作, 即读取配置文件
     */
    public void reload() {
        // Replaces the whole map, so entries added with putEntity since the last load are dropped.
        this.caches = diskOperation.reload();
    }

    public void save() {
        this.diskOperation.save(caches);
    }

    public AbstractDiskOperation<T> getDiskOperation() {
        return diskOperation;
    }

    public void setDiskOperation(AbstractDiskOperation<T> diskOperation) {
        this.diskOperation = diskOperation;
    }

    public T getEntity(String key) {
        return this.caches.get(key);
    }

    public boolean isEmpty() {
        return this.caches == null || this.caches.isEmpty();
    }

    public void putEntity(String key, T t) {
        this.caches.put(key, t);
    }

    public void remove(String key) {
        this.caches.remove(key);
    }

    public void clear() {
        this.caches.clear();
    }

    public Set<Map.Entry<String, T>> getEntrySet() {
        // Returns the map's own entry set, so changes through it affect the cache.
        return this.caches.entrySet();
    }
}
