/*
 * Receives push callbacks from the Aliyun message service for notifications and messages that
 * arrive through the app's own channel. Every callback logs its arguments. Only
 * onNotificationOpened does more: it parses the extras, which arrive here as a JSON string, and
 * opens the web route when pushType is 1. This mirrors the map-based handling in PopupPushActivity
 * for the system channel.
 */
package com.ralvolor.business.push;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

public class PushMessageIntentService extends AliyunMessageIntentService {

    public static final String TAG = "推送IntentService";

    /**
     * 通知接收回调
     */
    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        // The extras map is not read here, so a received notification leads to no navigation.
        Log.i(TAG, "onNotification--收到一条推送通知 ： " + title + ", summary:" + summary);
    }

    /**
     * 消息接受回调
     */
    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
        // Pass-through messages are only logged and never shown or routed.
        Log.i(TAG, "onMessage--收到一条推送消息 ： " + cPushMessage.getTitle() + ", content:" + cPushMessage
                .getContent());
    }

    /**
     * 通知被打开回调
     */
    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        // Unlike the other callbacks, extraMap here is a raw JSON string, so it is parsed directly
        // with fastjson.
        Log.i(TAG, "onNotificationOpened ：  : " + title + " : " + summary + " : " + extraMap);
        JSONObject jsonObject = JSONObject.parseObject(extraMap);
        if (jsonObject.getIntValue("pushType") == 1) {
            // Navigation uses the service itself as the context, because no activity is involved
            // in this callback.
            ARouter.getInstance().build("/App/ralvolor/WEB").withString("url", jsonObject.getString("pushUrl")).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation(this);
        }
    }

    /**
     * 无操作作和点击通知
     */
    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        // A click that carries no action is only logged, so the app opens no page of its own here.
        Log.i(TAG, "onNotificationClickedWithNoAction ：  : " + title + " : " + summary + " : " + extraMap);
    }

    /**
     * 通知删除回调
     */
    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        // Only the message id is available when a notification is removed, and it is only logged.
        Log.i(TAG, "onNotificationRemoved ： " + messageId);
    }

    /**
     * Notifications received while the app is in the foreground are logged with their open type,
     * activity and URL, but none of these are acted on.
     */
    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        Log.i(TAG, "onNotificationReceivedInApp ：  : " + title + " : " + summary + "  " + extraMap + " : " + openType + " : " + openActivity + " : " + openUrl);
    }
}
