/*
 * Static holder for the Application; getApp returns null until init has been called.
 */
package com.library.basemodule.util;

import android.app.Application;

/**
 * 功能描述：持有 Application，供不带 Context 的工具类使用
 */
public final class Utils {

    private static Application sApp;

    private Utils() {
    }

    public static void init(Application app) {
        sApp = app;
    }

    public static Application getApp() {
        return sApp;
    }
}
