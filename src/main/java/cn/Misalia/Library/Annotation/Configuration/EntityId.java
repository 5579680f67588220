package cn.Misalia.Library.Annotation.Configuration;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 表示字段在序列化后会被解析成key, 这个字段只绑定配置文件所在的文件名字
 * 用于实体类的ID字段的注解
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface EntityId {
}
