/*
 * Last step of both the forgot-password and change-password flows. It checks that the two entries
 * match and sends the mobile, the verified code and the new password to SettingPawPresenter. On
 * success, change mode clears the login and opens the login page, and both modes close this page.
 */
package com.ralvolor.business.ui.activity.Login;

import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.util.ToastUtils;
import com.ralvolor.business.R;
import com.ralvolor.business.base.BaseActivity;
import com.ralvolor.business.mvp.contract.SettingPawContract;
import com.ralvolor.business.mvp.presenter.SettingPawPresenter;
import com.ralvolor.business.util.CommonUtils;

import java.util.HashMap;

/**
 * 设置新密码（忘记密码、修改密码验证短信之后）
 */
public class SettingPawActivity extends BaseActivity implements SettingPawContract.View {

    /**
     * actionType：忘记密码
     */
    public static final int ACTION_FORGET = 1;
    /**
     * actionType：修改密码，设置后需重新登录
     */
    public static final int ACTION_CHANGE = 2;

    /**
     * Filled in by the injector. Only ACTION_CHANGE triggers the logout, and any other value just
     * closes the page.
     */
    public int actionType;
    public String phone;

    EditText editPassword;
    EditText editPasswordAgain;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_paw;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Checks for an empty password first and a mismatch second, comparing exact strings. For
     * example, "abc" and "abc " do not match.
     */
    public void onViewClicked() {
        String password = editPassword.getText().toString();
        if (password.isEmpty()) {
            ToastUtils.showShort("请输入新密码");
            return;
        }
        if (!password.equals(editPasswordAgain.getText().toString())) {
            ToastUtils.showShort("两次输入的密码不一致");
            return;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        // phone comes from the injected extra, and code is read straight from the intent. Either
        // one is null if the previous page did not pass it.
        map.put("mobile", phone);
        // 上一页验证过的验证码
        map.put("code", getIntent().getStringExtra("code"));
        map.put("password", password);
        new SettingPawPresenter(this, mActivity).resetPassword(map);
    }

    @Override
    public void resetPasswordSuccess(BaseEntity entity) {
        ToastUtils.showShort(entity.getMsg());
        // 忘记密码回到下面的登录页；修改密码则退出登录，重新登录
        if (actionType == ACTION_CHANGE) {
            // The user info is cleared before the login page opens, so that page starts without
            // the old session.
            CommonUtils.removeUserInfo();
            ARouter.getInstance().build("/App/ralvolor/Login/paw").navigation();
        }
        finish();
    }

    @Override
    public void loadFailure(int code, String msg, String path) {

    }
}
