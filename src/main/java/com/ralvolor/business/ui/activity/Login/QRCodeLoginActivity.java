/*
 * Shows confirm and cancel for a scanned web login and reports the choice to the server along with
 * the scanned identifier. Confirm forwards the event from the scan. Cancel substitutes "CANCEL".
 * On success it shows the server's message and closes.
 */
package com.ralvolor.business.ui.activity.Login;

import android.view.View;

import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.util.ToastUtils;
import com.ralvolor.business.R;
import com.ralvolor.business.base.BaseActivity;
import com.ralvolor.business.mvp.contract.QRCodeLoginContract;
import com.ralvolor.business.mvp.presenter.QRCodeLoginPresenter;

/**
 * 扫码登录：确认或取消网页端的登录
 */
public class QRCodeLoginActivity extends BaseActivity implements QRCodeLoginContract.View {

    /**
     * 二维码里的登录标识
     */
    public String identifier;
    /**
     * 二维码里的事件，LOGIN
     */
    public String event;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qrcode_login;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_confirm:
                // Each click builds a new presenter. identifier and event come from the injected
                // extras and are null if those extras were absent.
                new QRCodeLoginPresenter(this, mActivity).login(identifier, event);
                break;
            case R.id.tv_btn_cancel:
                // Sends the same identifier with the event replaced by "CANCEL".
                new QRCodeLoginPresenter(this, mActivity).login(identifier, "CANCEL");
                break;
            default:
                break;
        }
    }

    @Override
    public void loginSuccess(BaseEntity entity) {
        ToastUtils.showShort(entity.getMsg());
        // finish runs only on success, so after a failure the page stays open and can be tried
        // again.
        finish();
    }

    @Override
    public void loadFailure(int code, String msg, String path) {

    }
}
