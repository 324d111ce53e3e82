/*
 * The home button and the back key lead to the same handler, so the user cannot step back into the
 * submitted forms. That handler navigates, then posts an event on the default bus, then finishes.
 */
package com.ralvolor.business.ui.activity.certification;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralvolor.business.R;
import com.ralvolor.business.base.BaseActivity;
import com.ralvolor.business.constants.EventConstants;
import com.ralvolor.business.event.EventEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * 认证资料提交成功，等待审核。返回首页时关闭其上的认证页面，并通知首页刷新
 */
public class CertificationSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_btn_home)
    TextView tvBtnHome;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certification_success;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void loadFailure(int code, String msg, String error) {

    }

    @Override
    public void onBackPressed() {
        // Back does not call super, so the usual return to the previous page never happens.
        onViewClicked();
    }

    @OnClick(R.id.tv_btn_home)
    public void onViewClicked() {
        // CLEAR_TOP 关闭首页之上的类型选择、表单、状态页
        ARouter.getInstance().build("/App/ralvolor/Main").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(this);
        // Posted on the default EventBus after navigation has been requested; every subscriber to
        // this event type receives it.
        EventBus.getDefault().post(new EventEntity(EventConstants.SYNC_WEB_REFRESHPAGE));
        // If Main is below this screen, CLEAR_TOP already removes it; if Main is not in the stack,
        // finish is what closes this screen.
        finish();
    }
}
