/*
 * Checks under Robolectric that App.onCreate has already run each of its setup steps by the time
 * the test starts. It looks at the visible results of those steps: the shared application,
 * routing, HTTP timeout, upload configuration, push registration and notification channel. It then
 * writes to the login history through the app's DAO session.
 */
package com.ralvolor.business.base;

import android.app.NotificationManager;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.ams.common.global.AmsGlobalHolder;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.library.basemodule.util.Utils;
import com.ralvolor.business.constants.ConfigConstants;
import com.ralvolor.business.database.LoginUserEntity;
import com.ralvolor.business.database.LoginUserEntityDao;
import com.ralvolor.business.push.PushMessageIntentService;
import com.ralvolor.business.util.UploadManagerUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void onCreateRunsEveryInitStep() {
        App app = (App) RuntimeEnvironment.getApplication();
        // Utils must hold the very application instance the runner created, not a copy or a
        // different context.
        assertSame(app, Utils.getApp());
        // ARouter found its own routes
        assertNotNull(ARouter.getInstance().build("/arouter/service/autowired").navigation());
        // 60000 ms is the 60 second connect timeout the app gives the shared OkHttp client.
        assertEquals(60000, OkHttpUtils.getInstance().getOkHttpClient().connectTimeoutMillis());
        assertNotNull(UploadManagerUtils.configuration);
        assertEquals(app.getPackageName(), AmsGlobalHolder.getPackageName());
        // The push service must be registered with the app's own intent service class.
        assertSame(PushMessageIntentService.class, PushServiceFactory.getCloudPushService().getPushIntentService());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(nm.getNotificationChannel(ConfigConstants.NOTIFICATION_TYPE_ID));

        // the login history keeps one row per phone
        app.getDaoSession().insertOrReplace(new LoginUserEntity(null, "13800000001", "甲"));
        // Same phone with a different name; insertOrReplace with a null id must overwrite the
        // first row.
        app.getDaoSession().insertOrReplace(new LoginUserEntity(null, "13800000001", "乙"));
        LoginUserEntityDao dao = app.getDaoSession().getLoginUserEntityDao();
        assertEquals(1, dao.count());
        // The surviving row carries the second name, so the later write wins.
        assertEquals("乙", dao.loadAll().get(0).getName());
    }
}
