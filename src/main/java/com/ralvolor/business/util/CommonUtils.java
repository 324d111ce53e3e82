/*
 * Static helpers shared by the app. They persist the logged-in user and bind or unbind the push
 * account, build watermarked bitmaps, join and split comma-separated strings, check notification
 * permission and open its settings, and query window, process and package state. Several of them
 * take the application context from Utils.getApp(). saveUserInfo and removeUserInfo form a pair
 * around login and logout: the first writes the session keys through SPUtils and binds the push
 * account, and the second clears those keys and unbinds it.
 */
package com.ralvolor.business.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.ams.common.global.AmsGlobalHolder;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.library.basemodule.util.LogUtils;
import com.library.basemodule.util.ObjectUtils;
import com.library.basemodule.util.SPUtils;
import com.library.basemodule.util.StringUtils;
import com.library.basemodule.util.Utils;
import com.watermark.androidwm.WatermarkBuilder;
import com.watermark.androidwm.bean.WatermarkText;
import com.ralvolor.business.R;
import com.ralvolor.business.base.App;
import com.ralvolor.business.constants.ConfigConstants;
import com.ralvolor.business.database.LoginUserEntity;
import com.ralvolor.business.entity.CertificationEntity;
import com.ralvolor.business.entity.UserEntity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public final class CommonUtils {

    public static void saveUserInfo(UserEntity user) {
        //保存一个请求使用的用户实体
        ((App) Utils.getApp())
                .getDaoSession()
                .insertOrReplace(new LoginUserEntity(null, user.getMobile(),
                        user.getMaster() == 0 ?
                                user.getName() : user.getUserInfo().getName()));

        // The push alias is ConfigConstants.PUSH_TAG, an underscore and the user id, so a user id
        // of 42 gives PUSH_TAG + "_42". Binding is asynchronous and its outcome is only logged.
        // The preference writes below don't wait for it and run even if it fails.
        String bindName = ConfigConstants.PUSH_TAG + "_" + user.getUserId();
        LogUtils.dTag("推送", "绑定账号的: " + bindName);
        PushServiceFactory.getCloudPushService().bindAccount(bindName, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtils.dTag("推送", "绑定账号onSuccess: " + response);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                LogUtils.dTag("推送", " 绑定账号onFailederrorCode: " + errorCode + ", errorMsg:" + errorMessage);
            }
        });

        SPUtils.getInstance().put("sp_key_user_token", user.getToken());
        SPUtils.getInstance().put("sp_key_user_phone", user.getMobile());
        SPUtils.getInstance().put("sp_key_user_id", user.getUserInfo().getId());
        SPUtils.getInstance().put("sp_user_name", user.getUserInfo().getName());
        // The whole user is also stored as fastjson JSON, so the full entity can be rebuilt
        // without another login.
        SPUtils.getInstance().put("sp_key_user_info", JSON.toJSONString(user));
        SPUtils.getInstance().put("sp_key_type", user.getUserInfo().getType());
    }

    //登出之后删除存储的user信息
    public static void removeUserInfo() {
        // Clears the session keys written by saveUserInfo except sp_key_user_phone, which stays
        // stored. The push account is then unbound asynchronously, and the outcome is only logged.
        SPUtils.getInstance().remove("sp_key_user_token");
        SPUtils.getInstance().remove("sp_key_user_id");
        SPUtils.getInstance().remove("sp_user_name");
        SPUtils.getInstance().remove("sp_key_user_info");
        SPUtils.getInstance().remove("sp_key_type");

        PushServiceFactory.getCloudPushService().unbindAccount(new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtils.dTag("推送", "解除绑定账号onSuccess: " + response);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                LogUtils.dTag("推送", " 解除绑定账号onFailederrorCode: " + errorCode + ", errorMsg:" + errorMessage);
            }
        });
    }

    // 获取uuid
    public static String getUUID() {
        // A random UUID's 36-character form loses its four hyphens, which leaves 32 hex
        // characters.
        return UUID.randomUUID().toString().replace("-", "");
    }


    /**
     * 给本地图片加上平铺的文字水印，图片读取失败时使用应用图标
     */
    public static Bitmap filePathToWatermarkBitmap(String localPath) {
        // The text is centered by fractional position (0.5, 0.5), white, rotated 30 degrees, at
        // alpha 90 and size 20. The pad values add space around each text block, and tile mode
        // later repeats the block across the image.
        WatermarkText textUtil = new WatermarkText("示例应用")
                //文字的位置 x[0-1]，y[0-1]
                .setPositionX(0.5)
                .setPositionY(0.5)
                //设置文字颜色
                .setTextColor(Color.parseColor("#FFFFFF"))
                //设置字体
                .setTextFont(R.font.youyuan)
                //文字旋转角度
                .setRotation(30)
                //字体透明度
                .setTextAlpha(90)
                //字体大小
                .setTextSize(20)
                //字体背景padding
                .setTextPadHeight(150)
                .setTextPadWidth(100);
        // When the path can't be decoded, the app logo resource is watermarked instead, so the
        // caller still gets a Bitmap.
        Bitmap bitmap = getBitmap(localPath);
        if (ObjectUtils.isNotEmpty(bitmap))
            return WatermarkBuilder.create(Utils.getApp(), bitmap, true)
                    .loadWatermarkText(textUtil)
                    .setTileMode(true)
                    .getWatermark().getOutputImage();
        else
            return WatermarkBuilder.create(Utils.getApp(), R.mipmap.icon_logo)
                    .loadWatermarkText(textUtil)
                    .setTileMode(true)
                    .getWatermark().getOutputImage();
    }

    /**
     * Decodes in two passes. The first pass only fills outWidth and outHeight, and the second
     * reads the pixels. The final decode uses inSampleSize 1, so the image comes back at full
     * resolution. A path that BitmapFactory can't decode yields null.
     */
    public static Bitmap getBitmap(String localPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;// 通过对outHeight和outWidth的赋值我们就可以计算出图片的大小
        BitmapFactory.decodeFile(localPath, options);
        options.inJustDecodeBounds = false;
        float be = 1;
        if (options.outWidth > options.outHeight && options.outWidth > 1080f) {
            // 如果宽度大的话根据宽度固定大小缩放
            be = (float) options.outWidth / 1080f;
        } else if (options.outWidth < options.outHeight && options.outHeight > 1920f) {
            // 如果高度高的话根据高度固定大小缩放
            be = (float) options.outHeight / 1920f;
        }
        options.inSampleSize = (int) be;
        options.inSampleSize = 1;
        return BitmapFactory.decodeFile(localPath, options);
    }

    /**
     * 图片压缩
     */
    private static Bitmap compressImage(Bitmap image) {
        // Returns null for an empty image. The JPEG at quality 80 only measures whether shrinking
        // is needed. Inside the loop, quality starts at 100 and drops by 10 on each pass, so there
        // are at most ten passes. The size test uses integer division, so an output of 102,399
        // bytes counts as 100 KB and stops the loop. The final bytes are decoded back into a
        // Bitmap.
        if (ObjectUtils.isEmpty(image))
            return null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        int options = 100;
        while (baos.toByteArray().length / 1024 > 100 && options > 0) { // 循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();// 重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;// 每次都减少10
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        return BitmapFactory.decodeStream(isBm, null, null);
    }

    //获取string，不包含最后一项
    public static String listEntityToString(List<CertificationEntity> list) {
        // For url entries a, b and a trailing entry, the result is "a,b". Any one-element list
        // gives "", because the sublist of all but the last entry is then empty.
        if (ObjectUtils.isNotEmpty(list) && list.size() == 1 && StringUtils.isEmpty(list.get(0).getUrl()))
            return "";
        List<CertificationEntity> stringList = list.subList(0, list.size() - 1);
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < stringList.size(); i++) {
            String string = stringList.get(i).getUrl();
            if (i == stringList.size() - 1) {
                stringBuffer.append(string);
            } else {
                stringBuffer.append(string);
                stringBuffer.append(",");
            }
        }
        return stringBuffer.toString();
    }

    public static String listToString(List<String> list) {
        // Joins with commas and no spaces, so [a, b, c] gives "a,b,c". A null entry is appended as
        // the text "null".
        if (ObjectUtils.isEmpty(list))
            return "";

        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            String string = list.get(i);
            if (i == list.size() - 1) {
                stringBuffer.append(string);
            } else {
                stringBuffer.append(string);
                stringBuffer.append(",");
            }
        }
        return stringBuffer.toString();
    }

    //获取String
    public static List<String> stringToList(String str) {
        // Blank input gives a new mutable ArrayList. Otherwise Arrays.asList returns a fixed-size
        // list backed by the split array, so callers can't add to it or remove from it. split
        // drops trailing empty parts, so "a,b," gives [a, b] while ",a" gives ["", a].
        if (StringUtils.isEmpty(str)) {
            return new ArrayList<>();
        }
        String[] array = str.split(",");
        return Arrays.asList(array);
    }


    /**
     * 检查通知权限是否开启
     *
     * @return true 表示开启 false未开启
     */
    public static boolean isNotificationEnabled() {
        boolean isOpened = false;

        // From API 24, NotificationManagerCompat answers directly, and the older path below is
        // skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 7.0及以上
            NotificationManagerCompat manager = NotificationManagerCompat.from(Utils.getApp());
            isOpened = manager.areNotificationsEnabled();
            LogUtils.e("isNotificationEnabled ---->" + isOpened);
            return isOpened;
        }
        try {
            AppOpsManager mAppOps = (AppOpsManager) Utils.getApp().getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = Utils.getApp().getApplicationInfo();
            String pkg = Utils.getApp().getPackageName();
            int uid = appInfo.uid;

            // 通过反射读取通知的 AppOps 状态
            Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE,
                    String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

            // OP_POST_NOTIFICATION is a static field, so the object passed to get is ignored.
            int value = (Integer) opPostNotificationValue.get(Integer.class);
            isOpened = ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
            LogUtils.e("isNotificationEnabled ---->" + isOpened);
            return isOpened;
        } catch (Exception e) {
            e.printStackTrace();
            // Any reflection failure reports notifications as disabled.
            return false;
        }
    }

    /**
     * 跳转到系统的App通知设置页面
     */
    public static void toNotificationSetting(Context context) {
        try {
            Intent intent = new Intent();
            // The notification settings screen receives both the platform package extra and the
            // app_package and app_uid extras. If starting it throws, the catch falls back to the
            // app details settings page for the same package.
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, context.getApplicationInfo().uid);
            intent.putExtra("app_package", AmsGlobalHolder.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            //出现异常则直接跳转到当前应用的设置界面
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", AmsGlobalHolder.getPackageName(), null));
            context.startActivity(intent);
        }
    }

    /**
     * 设置屏幕长亮
     *
     * @param activity 显示的界面
     * @param flag     是否需要长亮 ture 长亮  false 不需要长亮
     */
    public static void keepScreenLongLight(Activity activity, boolean flag) {
        Window window = activity.getWindow();
        // The flag lives on this activity's window, so it affects only the screen that window
        // shows.
        if (flag) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }


    public static boolean isProessRunning(Context context, String proessName) {

        boolean isRunning = false;

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> lists = am.getRunningAppProcesses();

        // Scans every reported process for an exact name match. It keeps looping after a hit, so
        // the result is only whether any match exists.
        for (ActivityManager.RunningAppProcessInfo temp : lists) {

            if (temp.processName.equals(proessName)) {

                isRunning = true;

            }

        }

        return isRunning;

    }

    /**
     * 判断app是否在前台
     */
    public static boolean isAppForeground(Context context, String packageName) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            if (appProcesses == null || appProcesses.size() == 0) {
                return false;
            }

            // Only the first process with IMPORTANCE_FOREGROUND is compared. If that one isn't
            // packageName, the method returns false without checking the later entries. An empty
            // list or any exception also gives false.
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return appProcess.processName.equals(packageName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 获取APP版本名
     *
     * @return 当前应用的版本名
     */
    public static String getAppVersionName() {
        String packageName = Utils.getApp().getPackageName();
        // "0.0.0" is returned when the package name is blank, the package isn't found, or no
        // PackageInfo comes back. Otherwise the result is versionName, which can itself be null.
        if (StringUtils.isSpace(packageName)) return "0.0.0";
        try {
            PackageManager pm = Utils.getApp().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            return pi == null ? "0.0.0" : pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "0.0.0";
    }
}
