/*
 * Masks account strings for display.
 */
package com.library.basemodule.util;

/**
 * 功能描述：账号脱敏显示
 */
public final class ConcealAccountUtils {

    private ConcealAccountUtils() {
    }

    /**
     * 保留前 3 位和后 4 位，中间换成 ****；不足 8 位原样返回
     */
    public static String phoneConceal(String phone) {
        if (phone == null || phone.length() < 8) return phone == null ? "" : phone;
        // Example: "12345678901" becomes "123****8901".
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * @ 前最多保留 3 位，其余换成 ****；不是邮箱原样返回
     */
    public static String emailConceal(String email) {
        if (email == null) return "";
        int at = email.indexOf('@');
        if (at <= 0) return email;
        return email.substring(0, Math.min(3, at)) + "****" + email.substring(at);
    }
}
