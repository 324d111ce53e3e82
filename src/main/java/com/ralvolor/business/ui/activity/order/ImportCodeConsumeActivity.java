/*
 * Write-off by typed code: the trimmed input and the injected order id go to a presenter. On
 * success it opens the success page with the id, on failure the failure page, and in both cases
 * this screen then finishes.
 */
package com.ralvolor.business.ui.activity.order;

import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.util.ToastUtils;
import com.ralvolor.business.R;
import com.ralvolor.business.base.BaseActivity;
import com.ralvolor.business.entity.OrderDetailEntity;
import com.ralvolor.business.mvp.contract.ConsumeOrderContract;
import com.ralvolor.business.mvp.presenter.ConsumeOrderPresenter;

/**
 * 输码核销：id 为订单，核销码由用户输入（consumeCode 有则预填）
 */
public class ImportCodeConsumeActivity extends BaseActivity implements ConsumeOrderContract.View {

    public String id;
    public String consumeCode;

    EditText etConsumeCode;
    TextView tvBtnConsume;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_import_code_consume;
    }

    @Override
    protected void initView() {
        // A null code leaves the input empty; an empty string is still written.
        if (consumeCode != null) etConsumeCode.setText(consumeCode);
    }

    @Override
    protected void initData() {

    }

    /**
     * 确认核销
     */
    public void onViewClicked() {
        String code = etConsumeCode.getText().toString().trim();
        // Input of only whitespace trims to empty and stops here with a toast, so no request is
        // made.
        if (code.isEmpty()) {
            ToastUtils.showShort("请输入核销码");
            return;
        }
        // A new presenter is made on each click, with this activity as the view it reports to.
        new ConsumeOrderPresenter(this, mActivity).ConsumeOrder(id, code);
    }

    @Override
    public void ConsumeOrderSuccess(BaseEntity entity) {
        ARouter.getInstance().build("/App/ralvolor/verify/success").withString("id", id).navigation();
        finish();
    }

    @Override
    public void OrderDetailSuccess(OrderDetailEntity entity) {

    }

    @Override
    public void loadFailure(int code, String msg, String extra) {
        // Every failure, whatever its code or message, counts as a failed write-off.
        ARouter.getInstance().build("/App/ralvolor/verify/failure").navigation();
        finish();
    }
}
