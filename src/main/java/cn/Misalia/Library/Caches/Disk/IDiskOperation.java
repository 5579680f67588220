package cn.Misalia.Library.Caches.Disk;

import java.util.Map;

// 所有的缓存加载或者保存到硬盘的借口都需要实现的
public interface IDiskOperation<T> {

    /**
     * 将{@link EntityCache 缓存容器}序列化并保存到磁盘的操作
     */
    void save(Map<String, T> caches);

    /**
     * 从磁盘加载序列化对象到{@link EntityCache 缓存容器}的操作
     */
    Map<String, T> reload();

}
