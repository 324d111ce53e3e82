/*
 * Main web screen of the app, built on X5WebViewActivity. On creation it binds the device to a
 * push tag, asks for storage permission before checking for a hot-fix patch, and queries the
 * update server for a newer version. Back presses first walk back through the web view history. At
 * the root of that history, the app closes only on a second press within two seconds.
 */
package com.ralvolor.business.ui.activity;

import android.os.Bundle;
import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.util.LogUtils;
import com.library.basemodule.util.ToastUtils;
import com.taobao.sophix.SophixManager;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.ralvolor.business.R;
import com.ralvolor.business.api.UrlConstants;
import com.ralvolor.business.constants.ConfigConstants;
import com.ralvolor.business.entity.VersionEntity;
import com.ralvolor.business.net.UpdateOkHttpUtils;
import com.ralvolor.business.ui.activity.web.X5WebViewActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends X5WebViewActivity {
    private static final String TAG = "MainActivity";
    /**
     * Obtained in initPush and used only to bind the tag.
     */
    private CloudPushService mPushService;
    /**
     * Time of the last "press again" toast. It starts at 0, so the first back press at the root
     * always shows the toast.
     */
    private long mExitTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Push, hot-fix and update setup each start asynchronous work and report through
        // callbacks, so their order here does not make one wait for another.
        initPush();
        initSophix();
        initUpdate();
    }

    private void initPush() {
        //推送
        mPushService = PushServiceFactory.getCloudPushService();
        Log.d(TAG, "onCreate: 推送" + ConfigConstants.PUSH_TAG);
        // Binds the single tag ConfigConstants.PUSH_TAG, with null as the third argument. Success
        // and failure are only logged.
        mPushService.bindTag(1, new String[]{ConfigConstants.PUSH_TAG}, null, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Log.d(TAG, "onSuccess: 推送-绑定标签成功" + response);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.d(TAG, "onSuccess: 推送-绑定标签失败" + errorCode + "--" + errorMessage);
            }
        });
    }

    /**
     * Builds an UpdateAppManager request and lets the library show its update dialog from the
     * result of parseJson.
     */
    private void initUpdate() {
        LogUtils.dTag("dev", "initUpdate");
        // Both parameters are sent with the update query.
        Map<String, String> params = new HashMap<>();
        params.put("phoneType", "2");
        params.put("appType", "2");

        new UpdateAppManager.Builder()
                //必须设置，当前Activity
                .setActivity(this)
                //必须设置，实现httpManager接口的对象
                .setHttpManager(new UpdateOkHttpUtils())
                //必须设置，更新地址（开发模式下用开发环境的接口地址）
                .setUpdateUrl((UrlConstants.IS_DEVELOP_SWITCH ? UrlConstants.DEVELOP_URL : "https://update.example") + "/manage/common/appVersion")
                //全部放上参数
                .setParams(params)
                //上方headImg顶部图片
                .setTopPic(R.mipmap.icon_top_update)
                //主题颜色
                .setThemeColor(getResources().getColor(R.color.baseColor))
                //错误异常抛出
                .handleException(e -> LogUtils.e(e.getMessage()))
                .build()
                .checkNewApp(new UpdateCallback() {
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        UpdateAppBean updateAppBean = new UpdateAppBean();
                        try {
                            // The response is expected to wrap VersionEntity in BaseEntity's data
                            // field; an empty body or one without data means no update.
                            BaseEntity<VersionEntity> baseEntity = new Gson().fromJson(json, new TypeToken<BaseEntity<VersionEntity>>() {
                            }.getType());
                            if (baseEntity == null || baseEntity.getData() == null) {
                                return updateAppBean;
                            }
                            VersionEntity entity = baseEntity.getData();

                            // Whether an update is offered is decided by VersionEntity.update with
                            // the application context. The force flag decides whether the dialog
                            // can be dismissed.
                            updateAppBean
                                    //（必须）是否更新Yes,No
                                    .setUpdate(entity.update(getApplicationContext()))
                                    //（必须）新版本号，
                                    .setNewVersion(entity.getVersionName())
                                    //（必须）下载地址
                                    .setApkFileUrl(entity.getVersionUrl())
                                    //（必须）更新内容
                                    .setUpdateLog(entity.getVersionDesc())
                                    .setUpdateDefDialogTitle("新版本更新")
                                    //是否强制更新，可以不设置
                                    .setConstraint(entity.isForce());
                        } catch (JsonSyntaxException e) {
                            LogUtils.e(e.getMessage());
                            e.printStackTrace();
                        }

                        return updateAppBean;
                    }
                });
    }

    /**
     * The patch query runs only after the storage permission request reports a grant.
     */
    private void initSophix() {
        //检查权限
        //检查热更新
        XXPermissions.with(this)
                .permission(Permission.Group.STORAGE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        // This runs whenever hasPermission is called, whether or not all requested
                        // permissions were granted.
                        SophixManager.getInstance().queryAndLoadNewPatch();
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            Log.d(TAG, "onBackPressed: 网页回退");
            webView.goBack();
        } else {
            if (System.currentTimeMillis() - mExitTime > 2000) {
                ToastUtils.showShort("再按一次退出");
                mExitTime = System.currentTimeMillis();
            } else {
                Log.d(TAG, "onBackPressed: APP回退");
                super.onBackPressed();
            }
        }
    }
}
