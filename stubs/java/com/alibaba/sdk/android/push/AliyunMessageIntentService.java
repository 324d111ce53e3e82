// Stand-in for the Aliyun push SDK (not served here): delivers the push events it is handed as
// intents (action = the event, extras title, summary, extraMap as JSON, messageId) to the callbacks.
package com.alibaba.sdk.android.push;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

public abstract class AliyunMessageIntentService extends IntentService {
    public static final String NOTIFICATION = "notification";
    public static final String MESSAGE = "message";
    public static final String NOTIFICATION_OPENED = "notification_opened";
    public static final String NOTIFICATION_CLICKED_WITH_NO_ACTION = "notification_clicked_with_no_action";
    public static final String NOTIFICATION_REMOVED = "notification_removed";

    public AliyunMessageIntentService() {
        super("AliyunMessageIntentService");
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onHandleIntent(Intent intent) {
        // Only the five actions below reach a callback. Unlike the SDK, which calls
        // onNotificationReceivedInApp for notifications it hands to the app, this stub never calls
        // it.
        if (intent == null || intent.getAction() == null) return;
        String title = intent.getStringExtra("title");
        String summary = intent.getStringExtra("summary");
        String extraMap = intent.getStringExtra("extraMap");
        switch (intent.getAction()) {
            case NOTIFICATION:
                onNotification(this, title, summary, extraMap == null ? null : JSON.parseObject(extraMap, Map.class));
                break;
            case MESSAGE:
                onMessage(this, new CPushMessage(title, summary));
                break;
            case NOTIFICATION_OPENED:
                onNotificationOpened(this, title, summary, extraMap);
                break;
            case NOTIFICATION_CLICKED_WITH_NO_ACTION:
                onNotificationClickedWithNoAction(this, title, summary, extraMap);
                break;
            case NOTIFICATION_REMOVED:
                onNotificationRemoved(this, intent.getStringExtra("messageId"));
                break;
            default:
        }
    }

    protected abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    protected abstract void onMessage(Context context, CPushMessage message);

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationRemoved(Context context, String messageId);

    protected abstract void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl);
}
