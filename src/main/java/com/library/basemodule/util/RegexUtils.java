/*
 * Checks whole strings against fixed patterns using Pattern.matches.
 */
package com.library.basemodule.util;

import java.util.regex.Pattern;

/**
 * 功能描述：正则校验（null 视为不匹配）
 */
public final class RegexUtils {

    private static final String REGEX_MOBILE_SIMPLE = "^1\\d{10}$";
    private static final String REGEX_EMAIL = "^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$";

    private RegexUtils() {
    }

    /**
     * 简单手机号：1 开头的 11 位数字
     */
    public static boolean isMobileSimple(CharSequence input) {
        // Pattern.matches compiles the expression again on each call.
        return input != null && Pattern.matches(REGEX_MOBILE_SIMPLE, input);
    }

    public static boolean isEmail(CharSequence input) {
        return input != null && Pattern.matches(REGEX_EMAIL, input);
    }
}
