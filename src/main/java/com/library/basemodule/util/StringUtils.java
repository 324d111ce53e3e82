/*
 * Null-safe checks for empty and blank strings.
 */
package com.library.basemodule.util;

/**
 * 功能描述：字符串判断
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    /**
     * null 或只有空白
     */
    public static boolean isSpace(String s) {
        // trim removes all characters up to U+0020, so "\t \n" counts as blank.
        return s == null || s.trim().isEmpty();
    }
}
