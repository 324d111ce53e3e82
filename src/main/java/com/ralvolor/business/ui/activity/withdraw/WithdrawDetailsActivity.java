/*
 * Shows one withdrawal request. initData loads it by id through WithdrawDetailsPresenter, and
 * loadDetailSuccess fills in the status, amounts, dates, order number and a masked account label.
 */
package com.ralvolor.business.ui.activity.withdraw;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.basemodule.util.ConcealAccountUtils;
import com.library.basemodule.util.RegexUtils;
import com.ralvolor.business.R;
import com.ralvolor.business.base.BaseActivity;
import com.ralvolor.business.entity.WithDrawEntity;
import com.ralvolor.business.mvp.contract.WithdrawDetailsContract;
import com.ralvolor.business.mvp.presenter.WithdrawDetailsPresenter;

public class WithdrawDetailsActivity extends BaseActivity implements WithdrawDetailsContract.View {

    TextView tvStatus;
    TextView tvMoney;
    TextView tvErrRemark;
    LinearLayout llErrRemark;
    TextView tvAccount;
    LinearLayout llAccount;
    TextView tvActualMoney;
    LinearLayout llActualMoney;
    TextView tvMakeDate;
    LinearLayout llMakeDate;
    TextView tvHandleDate;
    LinearLayout llHandleDate;
    TextView tvOrderNo;
    LinearLayout llOrderNo;

    /**
     * Id of the withdrawal to show. It must be set before initData runs, because initData sends it
     * to the presenter.
     */
    public int id;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        new WithdrawDetailsPresenter(this, mActivity).getDetails(id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_details;
    }

    @Override
    public void loadFailure(int code, String error, String extra) {

    }

    @Override
    public void loadDetailSuccess(WithDrawEntity data) {
        // Status 1 hides the failure remark, actual amount and handle date rows. Status 2 shows
        // the actual amount and handle date, and status 3 shows only the remark. Any other status
        // keeps the layout's own visibility and leaves the status text unset.
        switch (data.getStatus()) {
            case 1:
                tvStatus.setText("待受理");
                llErrRemark.setVisibility(View.GONE);
                llActualMoney.setVisibility(View.GONE);
                llHandleDate.setVisibility(View.GONE);
                break;
            case 2:
                tvStatus.setText("已完成");
                llErrRemark.setVisibility(View.GONE);
                llActualMoney.setVisibility(View.VISIBLE);
                tvActualMoney.setText(String.valueOf(data.getActualMoney()));
                llHandleDate.setVisibility(View.VISIBLE);
                tvHandleDate.setText(data.getHandleDate());
                break;
            case 3:
                tvStatus.setText("提现失败");
                llErrRemark.setVisibility(View.VISIBLE);
                tvErrRemark.setText(data.getRemark());
                llActualMoney.setVisibility(View.GONE);
                llHandleDate.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        tvMoney.setText(String.valueOf(data.getMoney()));

        // Type 1 shows the bank name and the account's last four characters, e.g. 6222001234567890
        // gives 7890. The account must therefore have at least four characters.
        if (data.getAccountType() == 1) {
            tvAccount.setText(data.getAccountBank() + "(尾号" + data.getAccount().substring(data.getAccount().length() - 4, data.getAccount().length()) + ")");
        } else if (data.getAccountType() == 2) {
            // Type 2 is masked either as a phone number or as an email. An account matching
            // neither, or any other account type, leaves tvAccount as it was.
            if (RegexUtils.isMobileSimple(data.getAccount())) {
                tvAccount.setText("支付宝账号(" + ConcealAccountUtils.phoneConceal(data.getAccount()) + ")");
            } else if (RegexUtils.isEmail(data.getAccount())) {
                tvAccount.setText("支付宝账号(" + ConcealAccountUtils.emailConceal(data.getAccount()) + ")");
            }
        }
        tvMakeDate.setText(data.getMakeDate());
        tvOrderNo.setText(data.getOrderNo());
    }
}
