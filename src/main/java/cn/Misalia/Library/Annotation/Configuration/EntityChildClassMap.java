package cn.Misalia.Library.Annotation.Configuration;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/*
    和{@link EntityChildClassList}&{@link EntityChildClass}搭配使用的字段
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface EntityChildClassMap {
    /*
        Map容器必须有一个key所以这个地方是必须要字段(读取配置文件时候需要写入的Map的Key被一级目录类名和属性名替换)
     */
    String puting_field_key();
}
