/*
 * Logging facade: each public method passes its arguments to log, which checks the shared Config
 * switches, joins the arguments and writes through Log.println. Config is one static instance, so
 * a change made through getConfig affects every caller.
 */
package com.library.basemodule.util;

import android.util.Log;

/**
 * 功能描述：日志，开关由 Config 控制
 */
public final class LogUtils {

    private static final String TAG = "LogUtils";
    private static final Config CONFIG = new Config();

    private LogUtils() {
    }

    public static Config getConfig() {
        return CONFIG;
    }

    public static void v(Object... contents) {
        log(Log.VERBOSE, TAG, contents);
    }

    public static void d(Object... contents) {
        log(Log.DEBUG, TAG, contents);
    }

    public static void e(Object... contents) {
        log(Log.ERROR, TAG, contents);
    }

    public static void dTag(String tag, Object... contents) {
        log(Log.DEBUG, tag, contents);
    }

    private static void log(int priority, String tag, Object... contents) {
        // Both switches must be on; turning either one off drops every message.
        if (!CONFIG.logSwitch || !CONFIG.consoleSwitch) return;
        StringBuilder sb = new StringBuilder();
        for (Object content : contents) {
            // Arguments are joined with single spaces and null prints as "null"; for example
            // d("id", 7, null) logs "id 7 null".
            if (sb.length() > 0) sb.append(" ");
            sb.append(content);
        }
        // With singleTagSwitch on, which is the default, the tag passed to dTag is replaced by
        // "LogUtils".
        Log.println(priority, CONFIG.singleTagSwitch ? TAG : tag, sb.toString());
    }

    public static final class Config {
        private boolean logSwitch = true;
        private boolean consoleSwitch = true;
        private boolean singleTagSwitch = true;

        public Config setLogSwitch(boolean logSwitch) {
            this.logSwitch = logSwitch;
            return this;
        }

        public Config setConsoleSwitch(boolean consoleSwitch) {
            this.consoleSwitch = consoleSwitch;
            return this;
        }

        public Config setSingleTagSwitch(boolean singleTagSwitch) {
            this.singleTagSwitch = singleTagSwitch;
            return this;
        }
    }
}
