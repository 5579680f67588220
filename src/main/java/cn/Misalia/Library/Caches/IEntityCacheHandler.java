package cn.Misalia.Library.Caches;

import java.io.File;

/**
 * getEntityPutingKey must name a String field declared on the entity class itself, because reload
 * reads it by reflection as the map key.
 */
public interface IEntityCacheHandler<T> {

    /**
     * 返回加载配置文件的类型( 泛型 )
     */
    Class<T> getEntityClass();

    /**
     * 返回加载配置文件的文件夹
     */
    File getEntityFolder();

    /**
     * 返回加载的配置文件中, 作为存放到{@link EntityCache caches}里面的key的字段的字段名称
     * 例子: 类: A 字段: xa_bx 返回的字符串就return "xa_bx";
     */
    String getEntityPutingKey();
}
