/*
 * Shows a failed write-off: the back button's handler only finishes, which returns to the screen
 * below, and loadFailure does nothing.
 */
package com.ralvolor.business.ui.activity.order;

import android.widget.TextView;

import com.ralvolor.business.R;
import com.ralvolor.business.base.BaseActivity;

/**
 * 核销失败：返回即关闭
 */
public class VerifyFailureActivity extends BaseActivity {

    TextView tvBtnBack;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_failure;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    public void onViewClicked() {
        finish();
    }

    @Override
    public void loadFailure(int code, String msg, String extra) {

    }
}
