/*
 * Screen shown after a withdrawal that, when its button is pressed, closes itself and opens the
 * withdraw details route with its id.
 */
package com.ralvolor.business.ui.activity.withdraw;

import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralvolor.business.R;
import com.ralvolor.business.base.BaseActivity;

public class WithdrawSuccessActivity extends BaseActivity {


    /**
     * Public so the generated injector can write it from the intent's "id" extra.
     */
    public int id;
    TextView tvBtnWithdrawDetails;

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_success;
    }

    @Override
    protected void initData() {

    }


    @Override
    public void loadFailure(int code, String msg, String path) {

    }


    public void onViewClicked() {
        // The screen finishes before navigating, so backing out of the details screen does not
        // return here.
        finish();
        //查看详情
        ARouter.getInstance().build("/App/ralvolor/withdraw/details").withInt("id", id).navigation();
    }
}
