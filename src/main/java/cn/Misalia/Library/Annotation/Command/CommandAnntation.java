package cn.Misalia.Library.Annotation.Command;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用于Commands中
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface CommandAnntation {

    /**
     * 指令名字
     */
    String cmd() default "";

    /**
     * 指令参数
     */
    String[] args() default {};

    /**
     * 指令描述
     */
    String describe();

    /**
     * 需要的权限
     */
    String permission() default "";

    /**
     * 是否需要授权
     */
    boolean needAdmin() default false;

    /**
     * 是否必须是管理员才可以执行
     */
    boolean needOp() default false;

    /**
     * 允许服务器玩家执行
     */
    boolean canPlayer() default true;

    /**
     * 允许控制台执行
     */
    boolean canConsole() default false;


}
