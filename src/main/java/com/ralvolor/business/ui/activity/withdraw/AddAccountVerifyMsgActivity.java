/*
 * Confirms an SMS code sent to the user's stored phone before a withdrawal account is added.
 * initView reads the stored number, shows it masked, and enables Next only for a six-character
 * code. initData requests a code for that number right away. Next sends the entered code to
 * AddAccountPresenter.verifyMsgCode, and an ok result in accountSuccess opens the account-type
 * choice route. The code button repeats the SMS request.
 */
package com.ralvolor.business.ui.activity.withdraw;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.util.ConcealAccountUtils;
import com.library.basemodule.util.SPUtils;
import com.library.basemodule.util.ToastUtils;
import com.library.basemodule.widget.TextViewCountDownView;
import com.ralvolor.business.R;
import com.ralvolor.business.base.BaseActivity;
import com.ralvolor.business.mvp.contract.AddAccountContract;
import com.ralvolor.business.mvp.contract.SendSMSContract;
import com.ralvolor.business.mvp.presenter.AddAccountPresenter;
import com.ralvolor.business.mvp.presenter.SendSMSPresenter;

import java.util.HashMap;

public class AddAccountVerifyMsgActivity extends BaseActivity implements AddAccountContract.View, SendSMSContract.View {

    TextView tvPhone;
    TextViewCountDownView tvBtnCode;
    EditText editCode;
    TextView tvBtnNext;
    /**
     * Set in initView and read by both SMS requests, so the request in initData relies on initView
     * having run first.
     */
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_account_verify_msg;
    }

    @Override
    protected void initView() {
        tvBtnNext.setSelected(false);
        tvBtnNext.setEnabled(false);
        // The number comes from SPUtils under "sp_key_user_phone"; this screen never asks the user
        // for it.
        phone = SPUtils.getInstance().getString("sp_key_user_phone");
        tvPhone.setText("验证码已发送至您的手机号" + ConcealAccountUtils.phoneConceal(phone));
        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Next is enabled only while the code is exactly 6 characters long.
                if (editCode.getText().toString().length() == 6) {

                    tvBtnNext.setSelected(true);
                    tvBtnNext.setEnabled(true);
                } else {
                    tvBtnNext.setSelected(false);
                    tvBtnNext.setEnabled(false);
                }

            }
        });
    }

    @Override
    protected void initData() {
        SendSMSPresenter sendSMSPresenter = new SendSMSPresenter(AddAccountVerifyMsgActivity.this, mActivity);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("mobile", phone);
        // The same two-entry map is rebuilt when the code button asks for a resend.
        map.put("type", "ADD_CASH_ACCOUNT");

        sendSMSPresenter.sendSMS(map);
    }

    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_btn_next:
                if (editCode.getText().toString().isEmpty()) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
                // Only the code is passed to the presenter; the phone number and
                // "ADD_CASH_ACCOUNT" are not part of this call.
                AddAccountPresenter addAccountPresenter = new AddAccountPresenter(AddAccountVerifyMsgActivity.this, mActivity);
                addAccountPresenter.verifyMsgCode(editCode.getText().toString());


                break;
            case R.id.tv_btn_code:

                SendSMSPresenter sendSMSPresenter = new SendSMSPresenter(AddAccountVerifyMsgActivity.this, mActivity);
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("mobile", phone);
                map.put("type", "ADD_CASH_ACCOUNT");

                sendSMSPresenter.sendSMS(map);
                break;
            default:
                break;

        }
    }

    @Override
    public void accountSuccess(BaseEntity entity, String msg) {
        if (entity.isOk()) {
            // An ok result opens the account-type choice route. Otherwise the user stays on this
            // screen, since loadFailure does nothing.
            ARouter.getInstance().build("/App/ralvolor/add/account/choice").navigation();
        }
    }

    @Override
    public void sendSMSSuccess(BaseEntity entity) {
        // 60000L is in milliseconds, so the countdown runs for 60 seconds. It starts in this
        // success callback, not when the button is tapped.
        tvBtnCode.startCountDown(60000L);


    }

    @Override
    public void loadFailure(int code, String message, String desc) {

    }
}
