/*
 * Server version information plus a check against the installed app.
 */
package com.ralvolor.business.entity;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 版本更新信息
 */
public class VersionEntity {

    private String versionName;
    private int versionCode;
    private String versionUrl;
    private String versionDesc;
    private boolean force;

    public String getVersionName() {
        return versionName;
    }

    public String getVersionUrl() {
        return versionUrl;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public boolean isForce() {
        return force;
    }

    /**
     * 服务端版本号比已安装的新时为 "Yes"，否则 "No"
     */
    public String update(Context context) {
        try {
            // Reads the installed versionCode; with server 12 and installed 11 the result is
            // "Yes", and with both at 12 it is "No".
            int installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            return versionCode > installed ? "Yes" : "No";
        } catch (PackageManager.NameNotFoundException e) {
            return "No";
        }
    }
}
