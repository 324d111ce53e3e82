/*
 * Offers two kinds of certification and, on a click, opens the blank organization or doctor form
 * by its route path; nothing is loaded here and load failures are ignored.
 */
package com.ralvolor.business.ui.activity.certification;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralvolor.business.R;
import com.ralvolor.business.base.BaseActivity;

/**
 * 选择认证类型：机构或医生，打开对应的空白认证表单
 */
public class AptitudesServerActivity extends BaseActivity {

    @BindView(R.id.tv_organization)
    TextView tvOrganization;
    @BindView(R.id.tv_doctor)
    TextView tvDoctor;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aptitudes_server;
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

    @OnClick({R.id.tv_organization, R.id.tv_doctor})
    public void onViewClicked(View view) {
        // Both listed ids share this handler and are told apart here; any other id does nothing.
        switch (view.getId()) {
            case R.id.tv_organization://机构认证
                // This page is not finished, so going back from the form returns here.
                ARouter.getInstance().build("/App/ralvolor/register/organization").navigation();
                break;
            case R.id.tv_doctor://医生认证
                ARouter.getInstance().build("/App/ralvolor/register/doctor").navigation();
                break;
        }
    }
}
