/*
 * Handles a tap on a push notification that arrives through the system (auxiliary) channel rather
 * than the app's own push connection. On open, it logs the notification, starts the main route in
 * a fresh task, and also opens the web route when the extras mark the push as a link. It then
 * finishes, so this screen itself never stays visible.
 */
package com.ralvolor.business.push;

import android.content.Intent;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.library.basemodule.util.LogUtils;

import java.util.Map;

public class PopupPushActivity extends AndroidPopupActivity {
    private static final String TAG = "推送-辅助通道";

    @Override
    protected void onSysNoticeOpened(String title, String summary, Map<String, String> map) {
        LogUtils.dTag(TAG, "Receive ThirdPush notification, title: " + title + ", content: " + summary + ", extraMap: " + map);

        // The main screen is always requested first. The web route below is requested only for
        // pushType 1.
        ARouter.getInstance().build("/App/ralvolor/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation(PopupPushActivity.this);
        // The map is serialised and reparsed so that fastjson's typed getters can be used;
        // getIntValue reads a missing pushType as 0.
        JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(map));
        if (jsonObject.getIntValue("pushType") == 1) {
            Log.d(TAG, "onSysNoticeOpened: " + jsonObject.getString("pushUrl"));
            ARouter.getInstance().build("/App/ralvolor/WEB").withString("url", jsonObject.getString("pushUrl")).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation(PopupPushActivity.this);
        }
        // The activity only forwards the user elsewhere, so it closes itself whatever the push
        // contained.
        finish();
    }
}
