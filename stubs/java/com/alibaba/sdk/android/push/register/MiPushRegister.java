// Stand-in for the Aliyun push SDK's vendor channel (not served here; no vendor push service on this host).
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class MiPushRegister {
    public static void register(Context context, String appId, String appKey) {
    }
}
