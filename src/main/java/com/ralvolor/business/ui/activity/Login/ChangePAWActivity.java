/*
 * Reuses the forgot-password page for changing a password. It sets actionType to ACTION_CHANGE, so
 * SettingPawActivity logs the user out afterwards, and it locks the phone field to the saved login
 * number.
 */
package com.ralvolor.business.ui.activity.Login;

import com.library.basemodule.util.SPUtils;

/**
 * 修改密码：与忘记密码同样验证短信（手机号为登录的手机号），再设置新密码
 */
public class ChangePAWActivity extends ForgetPassWordActivity {

    @Override
    protected void initView() {
        actionType = SettingPawActivity.ACTION_CHANGE;
        titleBar.setTitle("修改密码");
        editPhone.setText(SPUtils.getInstance().getString("sp_key_user_phone"));
        editPhone.setEnabled(false);
    }
}
