/*
 * Registers with a phone number, SMS code and password. The code button and the register button
 * share onViewClicked, which checks input in a fixed order and builds the request map.
 * sendSMSSuccess starts the countdown. registerSuccess saves the user, posts the sync event and
 * returns RESULT_OK, so the login page that started this one closes as well.
 */
package com.ralvolor.business.ui.activity.Login;

import android.view.View;
import android.widget.EditText;

import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.util.ToastUtils;
import com.library.basemodule.widget.TextViewCountDownView;
import com.ralvolor.business.R;
import com.ralvolor.business.base.BaseActivity;
import com.ralvolor.business.constants.EventConstants;
import com.ralvolor.business.entity.UserEntity;
import com.ralvolor.business.event.EventEntity;
import com.ralvolor.business.mvp.contract.RegisterContract;
import com.ralvolor.business.mvp.contract.SendSMSContract;
import com.ralvolor.business.mvp.presenter.RegisterPresenter;
import com.ralvolor.business.mvp.presenter.SendSMSPresenter;
import com.ralvolor.business.util.CommonUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * 手机号 + 短信验证码注册，成功后即为登录状态
 */
public class RegisterActivity extends BaseActivity implements RegisterContract.View, SendSMSContract.View {

    /**
     * RegisterActivity_ViewBinding assigns these fields from the same package, so they must not be
     * made private.
     */
    EditText editPhone;
    EditText editCode;
    TextViewCountDownView tvBtnCode;
    EditText editPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    public void onViewClicked(View view) {
        // Both buttons need a phone number, so this check comes before the switch.
        if (editPhone.getText().toString().isEmpty()) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("mobile", editPhone.getText().toString());
        switch (view.getId()) {
            case R.id.tv_btn_code:
                // Uses the same SMS presenter as the forgot-password page, but with type
                // "REGISTER" instead of "FORGET_PASSWORD".
                map.put("type", "REGISTER");
                new SendSMSPresenter(this, mActivity).sendSMS(map);
                break;
            case R.id.tv_btn_register:
                // Checks the code first and the password second. The first empty one shows a toast
                // and stops, so nothing is sent.
                if (editCode.getText().toString().isEmpty()) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
                if (editPassword.getText().toString().isEmpty()) {
                    ToastUtils.showShort("请输入密码");
                    return;
                }
                map.put("code", editCode.getText().toString());
                map.put("password", editPassword.getText().toString());
                new RegisterPresenter(this, mActivity).register(map);
                break;
            default:
                break;
        }
    }

    @Override
    public void sendSMSSuccess(BaseEntity entity) {
        // 60000 ms gives a 60-second countdown on the code button.
        tvBtnCode.startCountDown(60000L);
    }

    @Override
    public void registerSuccess(UserEntity entity) {
        // Follows the same order as LoginPawActivity: save the user, then post
        // SYNC_USER_INFO_FOR_APP.
        CommonUtils.saveUserInfo(entity);
        EventBus.getDefault().post(new EventEntity(EventConstants.SYNC_USER_INFO_FOR_APP));
        // 登录页随之关闭
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void loadFailure(int code, String msg, String path) {

    }
}
