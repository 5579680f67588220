/*
 * Treats null and the zero-length string as empty; a string of spaces counts as non-empty.
 */
package cn.Misalia.Library.Utils;

public class StringUtil {
    /**
     * 字符串是否为空
     *
     * @return 为空时返回true 非空返回false
     */
    public static boolean isEmpty(String str) {
        return str == null || "".equals(str);
    }
}
