package cn.Misalia.Library.Annotation.Configuration;

/*
    表示字段在序列化后不会被写入文件的注解
 */
public @interface EntityIgnore {
}
