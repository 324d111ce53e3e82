// Stand-in for the Aliyun push SDK (not served here): opened by a tapped vendor-channel
// notification; hands its title, summary and other string extras to onSysNoticeOpened.
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        Map<String, String> ext = new HashMap<>();
        for (String key : extras.keySet()) {
            if (!"title".equals(key) && !"summary".equals(key)) ext.put(key, String.valueOf(extras.get(key)));
        }
        onSysNoticeOpened(extras.getString("title"), extras.getString("summary"), ext);
    }

    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extMap);
}
