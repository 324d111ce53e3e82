/*
 * Lazy singleton over one private SharedPreferences file. Every read and write fetches the file
 * through Utils.getApp, so Utils.init must have run first.
 */
package com.library.basemodule.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 功能描述：SharedPreferences，应用默认的一个文件
 */
public final class SPUtils {

    private static final String SP_NAME = "spUtils";
    /**
     * volatile lets the double-checked lock below publish a fully built instance.
     */
    private static volatile SPUtils sInstance;

    private SPUtils() {
    }

    public static SPUtils getInstance() {
        if (sInstance == null) {
            synchronized (SPUtils.class) {
                if (sInstance == null) sInstance = new SPUtils();
            }
        }
        return sInstance;
    }

    private SharedPreferences sp() {
        // Looked up on each call instead of cached, so the singleton holds no Context.
        return Utils.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        // apply writes to disk asynchronously, but later reads see the new value at once.
        sp().edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    /**
     * 没有时返回 ""
     */
    public String getString(String key) {
        return sp().getString(key, "");
    }

    public int getInt(String key) {
        // Returns -1 for a missing key; a stored -1 reads the same.
        return sp().getInt(key, -1);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public void remove(String key) {
        sp().edit().remove(key).apply();
    }

    public void clear() {
        // Removes every key in this file.
        sp().edit().clear().apply();
    }
}
