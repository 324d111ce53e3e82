// Stand-in for the Aliyun push SDK (not served here): no push server is reached; it answers the callbacks as the service does on success.
package com.alibaba.sdk.android.push;

import java.util.UUID;

public class CloudPushService {
    private final String deviceId = UUID.randomUUID().toString().replace("-", "");
    private Class<? extends AliyunMessageIntentService> pushIntentService;

    public void register(android.content.Context context, CommonCallback callback) {
        callback.onSuccess(deviceId);
    }

    public void setPushIntentService(Class<? extends AliyunMessageIntentService> service) {
        pushIntentService = service;
    }

    public Class<? extends AliyunMessageIntentService> getPushIntentService() {
        return pushIntentService;
    }

    public void bindAccount(String account, CommonCallback callback) {
        callback.onSuccess(account);
    }

    public void unbindAccount(CommonCallback callback) {
        callback.onSuccess("");
    }

    public void bindTag(int target, String[] tags, String alias, CommonCallback callback) {
        callback.onSuccess(String.join(",", tags));
    }
}
