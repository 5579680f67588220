/*
 * Resolves classes by name, creates instances and calls methods reflectively, matching parameter
 * types from the runtime classes of the given arguments. Each lookup first tries the exact
 * argument classes, then the same list with wrappers turned into primitives by tranClass, so an
 * autoboxed Integer can reach an int parameter. invoke keeps the derived type lists in the
 * MethodInfo it is given. It searches public methods, inherited ones included, before falling back
 * to methods declared on the class itself at any access level. Lookup and call failures come out
 * as unchecked exceptions that wrap the cause.
 */
package cn.Misalia.Library.Utils;

import java.lang.reflect.Method;
import java.util.Arrays;

public class ReflectUtil {
    /**
     * 判断并返回类
     */
    public static Class<?> getClass(String className) {
        Class<?> clazz = null;
        try {
            // Class.forName loads and initializes the class; a missing class becomes the
            // RuntimeException below, with the original as its cause.
            clazz = Class.forName(className);
            if (clazz == null) throw new Exception();
            return clazz;
        } catch (Exception ex) {
            throw new RuntimeException("ReflectUtil: 没有找到对应的类！", ex);
        }
    }

    /**
     * 创建对象,使用无参构造
     */
    public static Object newInstance(String className) {
        // This resolves to the Class overload with an empty argument array, which uses the public
        // no-argument constructor.
        return newInstance(getClass(className));
    }

    /**
     * 创建对象、使用有参构造
     */
    public static Object newInstance(String className, Object... constructorArgs) {
        return newInstance(getClass(className), constructorArgs);
    }

    /**
     * 创建对象、使用有参构造
     */
    public static <T> T newInstance(Class<T> clazz, Object... constructorArgs) {
        T in = null;
        try {
            if (constructorArgs != null && constructorArgs.length > 0) {
                Class<?>[] argClasses = new Class[constructorArgs.length];
                Class<?>[] tmpArgClasses = new Class[constructorArgs.length];
                int argClassIndex = 0;
                for (Object argObj : constructorArgs) {
                    // Each argument must be non-null, since its runtime class drives the lookup; a
                    // null throws here and comes out as the creation failure.
                    Class<?> argClass = argObj.getClass();
                    argClasses[argClassIndex] = argClass;

                    // Example: new Foo(5, "a") yields argClasses [Integer, String] and
                    // tmpArgClasses [int, String]; all wrappers are mapped at once, so a
                    // constructor that mixes Integer and int parameters matches neither list.
                    argClass = tranClass(argClass);
                    tmpArgClasses[argClassIndex++] = argClass;//当用户使用了Integer\Float...时就需要
                }

                //第一次 argClasses
                try {//先用原体查找
                    in = clazz.getConstructor(argClasses).newInstance(constructorArgs);
                } catch (NoSuchMethodException ex) {//第一次查找失败
                }
                // Only a missing constructor leads to the second lookup. A failing constructor, or
                // no match at all, comes out as the creation failure below.
                //再用tmp原体查找
                if (in == null)
                    in = clazz.getConstructor(tmpArgClasses).newInstance(constructorArgs);
            } else {//无参传入
                in = clazz.getConstructor().newInstance();
            }
            return in;
        } catch (Exception ex) {
            // An exception thrown by the constructor arrives wrapped in InvocationTargetException
            // inside this RuntimeException.
            throw new RuntimeException("ReflectUtil: 创建对象失败！", ex);
        }
    }

    /**
     * 执行方法
     *
     * @param invokeObj 执行方法的对象
     */
    public static Object invoke(String className, MethodInfo meInfo, Object invokeObj, Object... args) {
        Class<?> clazz = getClass(className);
        return invoke(clazz, meInfo, invokeObj, args);
    }

    /**
     * 执行函数、优先使用public函数
     *
     * @param meInfo  方法信息
     * @param invokeObj 执行方法的对象
     */
    public static Object invoke(Class<?> clazz, MethodInfo meInfo, Object invokeObj, Object... args) {
        Object reObj = null;
        // Types are taken from the arguments only when the MethodInfo has none; types given in its
        // constructor are used unchanged, and tempArgs then stays null.
        if ((meInfo.getMethodArgs() == null || meInfo.getMethodArgs().length == 0) && args != null && args.length > 0) {
            Class<?>[] argClasses = new Class[args.length];
            Class<?>[] tmpArgClasses = new Class[args.length];
            int argClassIndex = 0;
            for (Object argObj : args) {
                Class<?> argClass = argObj.getClass();
                argClasses[argClassIndex] = argClass;

                argClass = tranClass(argClass);
                tmpArgClasses[argClassIndex++] = argClass;//当用户使用了Integer\Float...时就需要
            }
            // This writes into the caller's MethodInfo, so reusing it for a later call skips this
            // step and keeps these types even if the new arguments differ.
            meInfo.setMethodArgs(argClasses);
            meInfo.setTempArgs(tmpArgClasses);
        }

        Method invokeMethod = null;
        // 先使用 getMethod查找
        try {
            // getMethod sees only public methods but includes inherited ones; failures are
            // swallowed so that the next form can be tried.
            invokeMethod = clazz.getMethod(meInfo.getMethodName(), meInfo.getMethodArgs());
        } catch (Exception e) {
        }
        try {
            if (invokeMethod == null)
                invokeMethod = clazz.getMethod(meInfo.getMethodName(), meInfo.getTempArgs());
        } catch (Exception e) {
        }
        // 如果没找到、则使用 getDeclaredMethod查找
        if (invokeMethod == null) {
            try {
                // getDeclaredMethod sees every access level but only methods declared on clazz
                // itself; setAccessible lets private ones be called.
                invokeMethod = clazz.getDeclaredMethod(meInfo.getMethodName(), meInfo.getMethodArgs());
                invokeMethod.setAccessible(true);//小心~小心~
            } catch (Exception e) {
            }
            try {
                if (invokeMethod == null)
                    invokeMethod = clazz.getDeclaredMethod(meInfo.getMethodName(), meInfo.getTempArgs());
                // When both declared lookups fail, this call on null throws and is swallowed,
                // which leaves invokeMethod null for the check below.
                invokeMethod.setAccessible(true);//小心~小心~
            } catch (Exception e) {
            }
        }
        //如果还是找不到，则可以大胆的抛出 没有该 函数的异常了
        if (invokeMethod == null)
            throw new IllegalArgumentException("ReflectUtil: 找不到对应的函数！ MethodInfo: "+meInfo);

        try {
            // For a static method invokeObj is ignored and may be null; an exception thrown by the
            // method arrives as InvocationTargetException inside the IllegalArgumentException
            // below.
            reObj = invokeMethod.invoke(invokeObj, args);
        } catch (Exception ex) {
            throw new IllegalArgumentException("ReflectUtil: 执行函数["+meInfo.getMethodName()+"]失败！", ex);
        }
        return reObj;
    }

    /**
     * 包装类型转换
     */
    private static Class<?> tranClass(Class<?> clazz) {
        // Maps each of the eight wrapper classes to its primitive; any other class comes back
        // unchanged.
        if (clazz == Integer.class) {
            return int.class;
        } else if (clazz == Double.class) {
            return double.class;
        } else if (clazz == Float.class) {
            return float.class;
        } else if (clazz == Long.class) {
            return long.class;
        } else if (clazz == Byte.class) {
            return byte.class;
        } else if (clazz == Short.class) {
            return short.class;
        } else if (clazz == Character.class) {
            return char.class;
        } else if (clazz == Boolean.class) {
            return boolean.class;
        }
        return clazz;//非包装类型原样返回
    }

    /**
     * 方法信息
     */
    public static class MethodInfo {
        private String methodName = null;
        /**
         * Exact parameter types, either given by the caller or taken from the runtime classes of
         * the arguments.
         */
        private Class<?>[] methodArgs = null;
        /**
         * The same list with wrappers mapped to primitives; only invoke fills it.
         */
        private Class<?>[] tempArgs = null;

        /**
         * @param methodName 方法名称
         */
        public MethodInfo(String methodName) {
            this.methodName = methodName;
        }

        /**
         * @param methodName 方法名称
         * @param methodArgs 方法参数
         */
        public MethodInfo(String methodName, Class<?>[] methodArgs) {
            this.methodName = methodName;
            this.methodArgs = methodArgs;
        }

        public String getMethodName() {
            return methodName;
        }

        public void setMethodName(String methodName) {
            this.methodName = methodName;
        }

        public Class<?>[] getMethodArgs() {
            return methodArgs;
        }

        public void setMethodArgs(Class<?>[] methodArgs) {
            this.methodArgs = methodArgs;
        }

        public Class<?>[] getTempArgs() {
            return tempArgs;
        }

        public void setTempArgs(Class<?>[] tempArgs) {
            this.tempArgs = tempArgs;
        }

        @Override
        public String toString() {
            // Used in the not-found message, so the types that were tried show in the error.
            return "MethodInfo [methodName=" + methodName + ", methodArgs=" + Arrays.toString(methodArgs) + ", tempArgs="
                    + Arrays.toString(tempArgs) + "]";
        }

    }
}
