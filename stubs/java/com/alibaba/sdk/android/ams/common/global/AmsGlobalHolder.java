// Stand-in for the Aliyun push SDK (not served here): the package name the SDK was started with.
package com.alibaba.sdk.android.ams.common.global;

public class AmsGlobalHolder {
    private static String packageName;

    public static void setPackageName(String name) {
        packageName = name;
    }

    public static String getPackageName() {
        return packageName;
    }
}
