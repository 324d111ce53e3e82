// Stand-in for the Aliyun push SDK's vendor channel (not served here; no vendor push service on this host).
package com.alibaba.sdk.android.push.huawei;

import android.app.Application;

public class HuaWeiRegister {
    public static void register(Application application) {
    }
}
