/*
 * Lets the user pick which kind of account to add, then opens the add-account route with a
 * matching "type" extra. The ll_btn_type_YH row sends 1 and the ll_btn_type_ZFB row sends 2.
 * Clicks arrive through the view binding.
 */
package com.ralvolor.business.ui.activity.withdraw;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralvolor.business.R;
import com.ralvolor.business.base.BaseActivity;

public class AddAccountChoiceTypeActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_account_choice_type;
    }

    @Override
    protected void initView() {

    }


    @Override
    protected void initData() {

    }
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_btn_type_YH:
                // The "type" int must be 1 or 2 to match the cases that AddAccountActivity's
                // switches handle.
                ARouter.getInstance().build("/App/ralvolor/add/account").withInt("type",1).navigation();

                break;
            case R.id.ll_btn_type_ZFB:
                ARouter.getInstance().build("/App/ralvolor/add/account").withInt("type",2).navigation();
                break;
            default:
                break;
        }
    }

    @Override
    public void loadFailure(int code, String message, String desc) {

    }
}
