/*
 * Callback from a month picker that delivers a display name together with its date string.
 */
package com.library.basemodule.listener;

/**
 * 功能描述：月份选择器确认后回传名称和日期（"" 或 yyyy-MM-01 00:00:00）
 */
public interface OnMonthChangeListener {
    void onStateChangeName(String name, String date);
}
