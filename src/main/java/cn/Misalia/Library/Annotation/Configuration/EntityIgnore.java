package cn.Misalia.Library.Annotation.Configuration;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/*
    表示字段在序列化后不会被写入文件的注解
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface EntityIgnore {
}
