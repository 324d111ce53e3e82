/*
 * Sets up process-wide services once, when the app process starts. onCreate calls init, which runs
 * its steps in a fixed order: utilities and routing, the X5 web engine, the upload configuration,
 * push registration, then the local database. Two results outlive startup. The static
 * configuration in UploadManagerUtils is one. The other is the DAO session that getDaoSession
 * hands out.
 */
package com.ralvolor.business.base;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.huawei.HuaWeiRegister;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.MeizuRegister;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.alibaba.sdk.android.push.register.OppoRegister;
import com.alibaba.sdk.android.push.register.VivoRegister;
import com.library.basemodule.util.LogUtils;
import com.library.basemodule.util.Utils;
import com.library.basemodule.widget.pageLayout.PageLayout;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;
import com.ralvolor.business.R;
import com.ralvolor.business.api.UrlConstants;
import com.ralvolor.business.constants.ConfigConstants;
import com.ralvolor.business.database.DaoMaster;
import com.ralvolor.business.database.DaoSession;
import com.ralvolor.business.push.PushMessageIntentService;
import com.ralvolor.business.util.UploadManagerUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;

/**
 * 功能描述：application
 */

public class App extends Application {


    /**
     * Set only by initGreenDao, the last step of init, so getDaoSession returns null until
     * onCreate has finished. Every caller shares this one session.
     */
    private DaoSession daoSession;

    public DaoSession getDaoSession() {
        return this.daoSession;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //init
        init();
    }

    private void init() {
        // Runs first so that ARouter, Utils and LogUtils are ready before later steps route or
        // log, such as the X5 callbacks that call LogUtils.
        initUtils();
        initX5WebView();
        initQiNiu();
        initCloudChannel();
        // Runs last, so the database opens after the network, web and push setup has been started.
        initGreenDao();

    }
    /**
     * DevOpenHelper opens "business.db", creating it if needed. getWritableDatabase does this on
     * the main thread during startup. In GreenDao a DevOpenHelper drops and recreates all tables
     * when the schema version changes, so stored rows do not survive an upgrade.
     */
    private void initGreenDao() {
        //创建了一个DaoMaster的DevOpenHelper
        DaoMaster.DevOpenHelper devOpenHelper=new DaoMaster.DevOpenHelper(this,"business.db");
        //获取这个数据库
        SQLiteDatabase database=devOpenHelper.getWritableDatabase();
        //完成了对GreenDao的初始化
        daoSession=new DaoMaster(database).newSession();

    }

    private void initUtils() {
        Log.d("App", "initUtils: ");
        //init ARouter
        ARouter.init(this);
        //init Utils
        Utils.init(this);
        // All three switches are off, so LogUtils calls elsewhere in this class, such as the X5
        // progress logs, print nothing.
        LogUtils.getConfig().setLogSwitch(false)
                .setConsoleSwitch(false)
                .setSingleTagSwitch(false);
        //初始化 PageView 显示 状态
        PageLayout.initInApp(R.layout.layout_empty, R.layout.layout_loading, R.layout.layout_error);
        //okhttp
        OkHttpUtils.getInstance().init(this)
                .debug(false, ConfigConstants.TAG)
                .timeout(1000 * 60);//timeout : 1分钟

    }

    private void initX5WebView() {
        // These loader settings go to initTbsSettings before initX5Environment, so the core is
        // prepared with them.
        HashMap<String, Object> map = new HashMap();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        //预加载x5内核
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
                //x5內核初始化完成的回调
                LogUtils.d("QbSdk", " onViewInitFinished is " + arg0);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        //x5内核初始化接口
        QbSdk.initX5Environment(this, cb);

        // Lets the core download over mobile data, not only Wi-Fi. The listener below only logs
        // progress and the finish events.
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.setTbsListener(new TbsListener() {
            @Override
            public void onDownloadFinish(int i) {
                LogUtils.d("QbSdk", "onDownloadProgress: 下载完成");
            }

            @Override
            public void onInstallFinish(int i) {
                LogUtils.d("QbSdk", "onDownloadProgress: 安装完成");
            }

            @Override
            public void onDownloadProgress(int i) {
                LogUtils.d("QbSdk", "onDownloadProgress: " + i);
            }
        });
    }

    /**
     * The configuration goes to every UploadManager of UploadManagerUtils. With the develop switch
     * on, uploads go to the develop API host, which takes the same form upload.
     */
    private void initQiNiu() {
        UploadManagerUtils.configuration = new Configuration.Builder()
                .chunkSize(512 * 1024)        // 分片上传时，每片的大小
                .putThreshhold(1024 * 1024)    // 启用分片上传阀值
                .connectTimeout(10)           // 链接超时(秒)
                .useHttps(false)               // 是否使用https上传域名
                .responseTimeout(60)          // 服务器响应超时(秒)
                .zone(UrlConstants.IS_DEVELOP_SWITCH ? new FixedZone(new String[]{Uri.parse(UrlConstants.DEVELOP_URL).getAuthority()})
                        : FixedZone.zone2)        // 设置区域，指定不同区域的上传域名、备用域名、备用IP。
                .build();
    }

    private void initCloudChannel() {
        // The channel is created before the push SDK starts, so on Android 8.0 and later
        // notifications have a channel to post to.
        createNotificationChannel();
        // 初始化SDK
        PushServiceFactory.init(this);

        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        // 注册推送通道
        pushService.register(this, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Log.d("App", "init cloudchannel success");
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.d("App", "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
        //小米通道初始化
        MiPushRegister.register(this, ConfigConstants.XIAOMI_APP_ID, ConfigConstants.XIAOMI_KEY);
        //华为通道初始化
        HuaWeiRegister.register(this);
        //OPPO通道初始化
        OppoRegister.register(this, ConfigConstants.OPPO_KEY, ConfigConstants.OPPO_SECRET);
        //魅族通道初始化
        MeizuRegister.register(this, ConfigConstants.MEIZU_APP_ID, ConfigConstants.MEIZU_APP_KEY);
        //VIVO通道初始化
        VivoRegister.register(this);
        // Incoming push messages are delivered to PushMessageIntentService.
        pushService.setPushIntentService(PushMessageIntentService.class);
    }

    private void createNotificationChannel() {
        // 适配android 8.0，注册NotificationChannel
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel mNotificationChannel = new NotificationChannel(ConfigConstants.NOTIFICATION_TYPE_ID,
                    "推送通知", NotificationManager.IMPORTANCE_HIGH);
            mNotificationChannel.setDescription("");
            mNotificationChannel.enableLights(true);
            mNotificationChannel.setLightColor(Color.RED);
            mNotificationChannel.enableVibration(true);
            // The first value is the delay before vibrating. After that the values alternate
            // between vibrate and pause lengths in milliseconds.
            mNotificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            // Android keeps a channel's lights and vibration settings from its first creation.
            // Calling this again with the same id does not change them on devices that already
            // have the channel.
            mNotificationManager.createNotificationChannel(mNotificationChannel);
        }
    }
}
