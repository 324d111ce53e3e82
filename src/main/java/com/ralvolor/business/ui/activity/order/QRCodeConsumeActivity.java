/*
 * Write-off by scanned code: initData asks the presenter for the order detail, the reply fills the
 * text views, and the consume button sends the injected id and code through the same presenter.
 * Success opens the success page with the id; only a failure tagged with the consume endpoint
 * opens the failure page.
 */
package com.ralvolor.business.ui.activity.order;

import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.library.basemodule.entity.BaseEntity;
import com.ralvolor.business.R;
import com.ralvolor.business.base.BaseActivity;
import com.ralvolor.business.entity.OrderDetailEntity;
import com.ralvolor.business.mvp.contract.ConsumeOrderContract;
import com.ralvolor.business.mvp.presenter.ConsumeOrderPresenter;

/**
 * 扫码核销：id、consumeCode 来自订单二维码；显示订单，确认后核销，结果页之后关闭
 */
public class QRCodeConsumeActivity extends BaseActivity implements ConsumeOrderContract.View {

    public String id;
    public String consumeCode;

    TextView tvOrderNo;
    TextView tvTitle;
    TextView tvMoney;
    TextView tvCustomerName;
    TextView tvMakeDate;
    TextView tvStatus;
    TextView tvBtnConsume;

    /**
     * Created in initData and used for both the detail request and the consume call.
     */
    private ConsumeOrderPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qr_code_consume;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        presenter = new ConsumeOrderPresenter(this, mActivity);
        presenter.getOrderDetail(id);
    }

    @Override
    public void OrderDetailSuccess(OrderDetailEntity entity) {
        tvOrderNo.setText(entity.getOrderNo());
        tvTitle.setText(entity.getTitle());
        tvMoney.setText(String.valueOf(entity.getMoney()));
        tvCustomerName.setText(entity.getCustomerName());
        tvMakeDate.setText(entity.getMakeDate());
        // A status of 1 shows as written off; any other value, 0 included, shows as pending.
        tvStatus.setText(entity.getStatus() == 1 ? "已核销" : "待核销");
    }

    /**
     * 确认核销
     */
    public void onViewClicked() {
        // The code comes from the intent, not from user input, and is sent unchanged.
        presenter.ConsumeOrder(id, consumeCode);
    }

    @Override
    public void ConsumeOrderSuccess(BaseEntity entity) {
        ARouter.getInstance().build("/App/ralvolor/verify/success").withString("id", id).navigation();
        finish();
    }

    @Override
    public void loadFailure(int code, String msg, String extra) {
        // 详情失败只提示；核销失败到失败页
        if ("/manage/order/consumeOrder".equals(extra)) {
            // Reached only for the consume request; a detail failure falls through and leaves this
            // screen open with its fields empty.
            ARouter.getInstance().build("/App/ralvolor/verify/failure").navigation();
            finish();
        }
    }
}
