/*
 * Collects a phone number and an SMS code, asks the server to send or verify the code, and after
 * verification hands the phone, code and actionType to the password page through ARouter. Both
 * buttons share onViewClicked, which checks the input before building the request map. The
 * presenter callbacks sendSMSSuccess and verifyCodeSuccess start the countdown and the navigation.
 * A subclass changes the flow by setting actionType in initView.
 */
package com.ralvolor.business.ui.activity.Login;

import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.util.ToastUtils;
import com.library.basemodule.widget.TextViewCountDownView;
import com.library.basemodule.widget.TitleBarLayout;
import com.ralvolor.business.R;
import com.ralvolor.business.base.BaseActivity;
import com.ralvolor.business.mvp.contract.ForgetPassWordContract;
import com.ralvolor.business.mvp.contract.SendSMSContract;
import com.ralvolor.business.mvp.presenter.ForgetPassWordPresenter;
import com.ralvolor.business.mvp.presenter.SendSMSPresenter;

import java.util.HashMap;

/**
 * 忘记密码：手机号 + 短信验证码，验证通过后设置新密码
 */
public class ForgetPassWordActivity extends BaseActivity implements SendSMSContract.View, ForgetPassWordContract.View {

    /**
     * ForgetPassWordActivity_ViewBinding assigns these fields from the same package, so they must
     * not be made private.
     */
    TitleBarLayout titleBar;
    EditText editPhone;
    EditText editCode;
    TextViewCountDownView tvBtnCode;

    /**
     * 交给设置密码页的 actionType
     */
    protected int actionType = SettingPawActivity.ACTION_FORGET;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pass_word;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    public void onViewClicked(View view) {
        // The phone check runs for both buttons, so neither request goes out without a number.
        if (editPhone.getText().toString().isEmpty()) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        // A fresh map is built for each click. "type" is added only when sending, and "code" only
        // when verifying.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("mobile", editPhone.getText().toString());
        switch (view.getId()) {
            case R.id.tv_btn_code:
                map.put("type", "FORGET_PASSWORD");
                new SendSMSPresenter(this, mActivity).sendSMS(map);
                break;
            case R.id.tv_btn_next:
                if (editCode.getText().toString().isEmpty()) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
                map.put("code", editCode.getText().toString());
                new ForgetPassWordPresenter(this, mActivity).verifyCode(map);
                break;
            default:
                break;
        }
    }

    @Override
    public void sendSMSSuccess(BaseEntity entity) {
        // 60000 ms gives a 60-second countdown on the code button once the server accepts the
        // send.
        tvBtnCode.startCountDown(60000L);
    }

    @Override
    public void verifyCodeSuccess(BaseEntity entity) {
        // 重置密码时还要带上这次的验证码
        ARouter.getInstance().build("/App/ralvolor/setting/paw")
                .withInt("actionType", actionType)
                .withString("phone", editPhone.getText().toString())
                .withString("code", editCode.getText().toString())
                .navigation();
        // Removes this page, so pressing back on the password page does not return here.
        finish();
    }

    @Override
    public void loadFailure(int code, String msg, String path) {

    }
}
