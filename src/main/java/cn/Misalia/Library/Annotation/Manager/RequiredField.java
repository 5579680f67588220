package cn.Misalia.Library.Annotation.Manager;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用于标识字段为必填字段, 在进行手动重载加载配置文件的时候会检查这些字段是否有填写
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface RequiredField {
}
