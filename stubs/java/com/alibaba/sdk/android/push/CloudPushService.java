// Stand-in for the Aliyun push SDK (not served here): no push server is reached; it keeps the
// device id, bound account and tags, and answers the callbacks as the service does on success.
package com.alibaba.sdk.android.push;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class CloudPushService {
    private final String deviceId = UUID.randomUUID().toString().replace("-", "");
    private final Set<String> tags = new LinkedHashSet<>();
    private String account;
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
        this.account = account;
        callback.onSuccess(account);
    }

    public void unbindAccount(CommonCallback callback) {
        account = null;
        callback.onSuccess("");
    }

    public String getAccount() {
        return account;
    }

    public void bindTag(int target, String[] tags, String alias, CommonCallback callback) {
        Collections.addAll(this.tags, tags);
        callback.onSuccess(String.join(",", tags));
    }

    public Set<String> getTags() {
        return tags;
    }
}
