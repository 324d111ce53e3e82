/*
 * Exposes app-side actions to web pages as a BaseInjected handler. Each public method can be named
 * as the method part of a page's bridge call, and the methods that take a JSONObject receive the
 * page's parsed parameters. Most methods only open an ARouter route, sometimes choosing the route
 * or its extras from a numeric type or from string fields in the parameters. The two scan methods
 * first request the camera permission through XXPermissions, then parse the scanned text as JSON
 * to decide where to go. The only state is a weak reference to the hosting activity, which is used
 * for permission requests and for starting the scanner.
 */
package com.ralvolor.business.jsbridge;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.library.basemodule.util.LogUtils;
import com.library.basemodule.util.StringUtils;
import com.library.basemodule.util.ToastUtils;
import com.ralvolor.business.constants.EventConstants;
import com.ralvolor.business.event.EventEntity;
import com.ralvolor.business.util.CommonUtils;
import com.ralvolor.zxing.QrCodeHelper;
import com.ralvolor.zxing.QrCodeListener;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ViewInjected extends BaseInjected {

    /**
     * Held weakly so this object does not by itself keep the activity reachable. Every use calls
     * get(), which yields null once the activity has been collected.
     */
    private WeakReference<FragmentActivity> mWeakReference;

    public ViewInjected(FragmentActivity mActivity) {
        this.mWeakReference = new WeakReference<>(mActivity);
    }

    /**
     * h5跳转到登录 方法
     */
    public void login() {
        // Stored user info is cleared before the login route opens, so login always starts from a
        // signed-out state.
        CommonUtils.removeUserInfo();
        ARouter.getInstance().build("/App/ralvolor/Login/paw").navigation();
    }
    /**
     *
     * h5退出登录 方法
     */
    public void loginOut() {
        CommonUtils.removeUserInfo();
        // No screen is opened here. Instead, after the user info is gone, an event is posted on
        // the default EventBus so that any subscriber for SYNC_WEB_REFRESHPAGE is told.
        EventBus.getDefault().post(new EventEntity(EventConstants.SYNC_WEB_REFRESHPAGE));
    }
    /**
     * 进行身份认证 方法
     */
    public void auth() {
        ARouter.getInstance().build("/App/ralvolor/aptitudes/image").navigation();
    }
    /**
     * 我的认证进入方式
     */
    public void myAuth(JSONObject jsonObject){
        // fastjson's getIntValue yields 0 for a missing type, so a missing type, 0, and any value
        // other than 2 or 3 all end in the toast. For example, {"type":3} opens the doctor status
        // page with enterType 0.
        switch (jsonObject.getIntValue("type")){
            case 2:
                ARouter.getInstance().build("/App/ralvolor/register/status/organization").navigation();
                break;
            case 3:
                ARouter.getInstance().build("/App/ralvolor/register/status/doctor").withInt("enterType",0).navigation();
                break;
            default:
                ToastUtils.showShort("未申请认证");
                break;
        }

    }
    /**
     * 扫一扫 方法
     */
    public void scanCode() {
        // Camera permission must be granted before the scanner starts; a denial only shows a toast
        // and nothing is scanned.
        XXPermissions.with(mWeakReference.get())
                .permission("android.permission.CAMERA")
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        Bundle bundle = new Bundle();
                        // The scanner receives scanIsUrl set to false in its bundle, whereas
                        // scanOrder passes no bundle at all.
                        bundle.putBoolean("scanIsUrl", false);

                        try {
                            QrCodeHelper.scan(mWeakReference.get(), bundle, new QrCodeListener() {
                                @Override
                                public void result(String result, Activity activity) {
                                    // An empty result and text that fastjson cannot parse into a
                                    // JSON object both end in the same unrecognised-code toast.
                                    if (StringUtils.isNotEmpty(result)) {
                                        JSONObject jsonObject;
                                        try {
                                            jsonObject = JSON.parseObject(result);
                                        } catch (JSONException e) {
                                            ToastUtils.showShort("无法识别二维码信息");
                                            return;
                                        }
                                        // The event field picks the target. LOGIN closes the
                                        // scanner activity first, then opens the QR login page
                                        // with identifier and event. scanOrder opens the consume
                                        // page with id and consumeCode and leaves the scanner
                                        // activity open. Any other event does nothing.
                                        if ("LOGIN".equals(jsonObject.getString("event"))) {
                                            activity.finish();
                                            ARouter.getInstance().build("/App/ralvolor/qrcode/login")
                                                    .withString("identifier", jsonObject.getString("identifier"))
                                                    .withString("event", jsonObject.getString("event"))
                                                    .navigation();

                                        } else if ("scanOrder".equals(jsonObject.getString("event"))) {
                                            ARouter.getInstance().build("/App/ralvolor/qr/code/consume")
                                                    .withString("id", jsonObject.getString("id"))
                                                    .withString("consumeCode", jsonObject.getString("consumeCode"))
                                                    .navigation();
                                        }


                                    } else {
                                        ToastUtils.showShort("无法识别二维码信息");
                                    }
                                }
                            });
                        } catch (Exception e) {
                            // Exceptions thrown while starting the scanner are only logged, so the
                            // page receives no signal that the scan failed.
                            LogUtils.e(e.getMessage());
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        ToastUtils.showShort("请允许拍照权限");
                    }
                });
    }

    /**
     * 我的医生
     */
    public void myDoctor() {
        ARouter.getInstance().build("/App/ralvolor/my/doctor").navigation();

    }

    /**
     * 扫描订单二维码，需与当前订单匹配
     */
    public void scanOrder(JSONObject jsonObject) {
        // Unlike scanCode, the id sent by the page is checked against the scanned code. A page
        // {"id":"42"} with a code {"event":"scanOrder","id":"42","consumeCode":"c"} opens the
        // consume page, while a code with id 43 only shows the mismatch toast.
        XXPermissions.with(mWeakReference.get())
                .permission("android.permission.CAMERA")
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        QrCodeHelper.scan(mWeakReference.get(), null, new QrCodeListener() {
                            @Override
                            public void result(String result, Activity activity) {
                                if (StringUtils.isNotEmpty(result)) {
                                    JSONObject resultJson;
                                    try {
                                        resultJson = JSON.parseObject(result);
                                    } catch (JSONException e) {
                                        // Unparsable text becomes an empty object. It has no
                                        // event, so it falls into the unrecognised-code toast
                                        // rather than needing a separate case.
                                        resultJson = new JSONObject();
                                    }
                                    // The scanner activity is closed for every non-empty result
                                    // before the match is checked, so a mismatch or an unknown
                                    // code returns the user to the page.
                                    activity.finish();
                                    if ("scanOrder".equals(resultJson.getString("event"))) {
                                        if (jsonObject.getString("id").equals(resultJson.getString("id"))) {
                                            // The extras are taken from the scanned code rather
                                            // than from the page parameters; after the check
                                            // above, both hold the same id.
                                            ARouter.getInstance().build("/App/ralvolor/qr/code/consume")
                                                    .withString("id", resultJson.getString("id"))
                                                    .withString("consumeCode", resultJson.getString("consumeCode"))
                                                    .navigation();
                                        } else {
                                            ToastUtils.showShort("二维码与订单不匹配!");
                                        }
                                    } else {
                                        ToastUtils.showShort("无法识别二维码信息");
                                    }


                                } else {
                                    ToastUtils.showShort("无法识别二维码信息");
                                }
                            }
                        });
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        ToastUtils.showShort("请允许拍照权限");
                    }
                });
    }

    /**
     * 输入消费码
     */
    public void inputConsumptionCode(JSONObject jsonObject) {
        // Only the page's id field is forwarded as an extra.
        ARouter.getInstance().build("/App/ralvolor/import/code/consume")
                .withString("id", jsonObject.getString("id"))
                .navigation();
    }

    /**
     * 按类型跳转机构或者医生列表
     */
    public void meansSetting(JSONObject jsonObject) {
        // Uses the same numeric type convention as myAuth, 2 for organisations and 3 for doctors.
        // Here, however, an unknown or missing type is ignored silently instead of showing a
        // toast.
        switch (jsonObject.getIntValue("type")) {
            case 2:
                ARouter.getInstance().build("/App/ralvolor/list/organization").navigation();
                break;
            case 3:
                ARouter.getInstance().build("/App/ralvolor/list/doctor").navigation();
                break;
            default:
                break;
        }

    }

    /**
     * 提现页面跳转
     */
    public void withdraw() {
        ARouter.getInstance().build("/App/ralvolor/withdraw/home").navigation();
    }

    /**
     * 修改密码跳转
     */
    public void modifyPass() {
        ARouter.getInstance().build("/App/ralvolor/change/paw").navigation();

    }


}
