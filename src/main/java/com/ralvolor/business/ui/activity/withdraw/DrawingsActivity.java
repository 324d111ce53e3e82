/*
 * Shows the withdrawable balance, picks a payout account and submits a withdrawal of the whole
 * balance. initData asks for the account list, and accountListSuccess chooses the account whose
 * default flag is 2, or else the first one; refreshAccount then writes that account's masked
 * label. Tapping the account row opens a picker under request code 1, and its choice comes back
 * through onActivityResult. Submit sends the chosen account's id with the balance, and
 * drawingsSuccess closes the screen, posts a sync event and opens the success page.
 */
package com.ralvolor.business.ui.activity.withdraw;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.util.ConcealAccountUtils;
import com.library.basemodule.util.RegexUtils;
import com.library.basemodule.util.ToastUtils;
import com.ralvolor.business.R;
import com.ralvolor.business.base.BaseActivity;
import com.ralvolor.business.constants.EventConstants;
import com.ralvolor.business.entity.WithDrawAccountEntity;
import com.ralvolor.business.entity.WithDrawEntity;
import com.ralvolor.business.event.EventWithDrawEntity;
import com.ralvolor.business.mvp.contract.DrawingsContract;
import com.ralvolor.business.mvp.contract.WithdrawAccountContract;
import com.ralvolor.business.mvp.presenter.DrawingsPresenter;
import com.ralvolor.business.mvp.presenter.WithdrawAccountPresenter;
import com.ralvolor.business.ui.dialog.WithdrawExplainDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DrawingsActivity extends BaseActivity implements WithdrawAccountContract.View, DrawingsContract.View {
    public double balance;
    TextView tvDefaultAccount;
    LinearLayout llAccount;
    TextView tvMoney;
    TextView tvCanWithdraw;
    TextView tvBtnSubmit;
    TextView tvBtnExplain;
    private WithDrawAccountEntity defaultAccount;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_drawings;
    }

    @Override
    protected void initView() {
        // Plain double concatenation, so a balance of 100 shows as ￥100.0 and 12.5 as ￥12.5.
        tvMoney.setText("￥"+balance);
        tvCanWithdraw.setText("可提现金额 " + balance);
    }

    @Override
    protected void initData() {
        new WithdrawAccountPresenter(this, mActivity).getAccountList();
    }

    /**
     * Failures are ignored here. If the account list failed, defaultAccount stays null and submit
     * asks for an account.
     */
    @Override
    public void loadFailure(int code, String msg, String path) {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_account:
                // Request code 1 is the one onActivityResult checks for.
                ARouter.getInstance().build("/App/ralvolor/withdraw/account")
                        .withInt("entranceType", 1)
                        .navigation(mActivity, 1);
                break;
            case R.id.tv_btn_submit:
                // Always withdraws the full balance, to the account from the account list or the
                // account picker; none yet (not loaded, failed or empty) asks for one.
                if (defaultAccount == null) {
                    ToastUtils.showShort("请选择提现帐号");
                    return;
                }
                // The amount is the balance formatted by String.valueOf; for example, 100.0 is
                // sent as "100.0".
                new DrawingsPresenter(this, mActivity).drawingsWithDraw(defaultAccount.getId(), String.valueOf(balance));
                break;
            case R.id.tv_btn_explain:
                new WithdrawExplainDialog(mContext).show();
                break;
        }
    }

    @Override
    public void accountListSuccess(BaseEntity<List<WithDrawAccountEntity>> result) {
        // A null or empty list leaves defaultAccount as it was, so an account already returned by
        // the picker is kept. With flags 1, 2, 2 the second entry is chosen; with no flag equal to
        // 2, the first entry stays.
        if (result.getData() != null && !result.getData().isEmpty()) {
            defaultAccount = result.getData().get(0);
            for (int i = 0; i < result.getData().size(); i++) {
                if (result.getData().get(i).getDefaultFlag() == 2) {
                    defaultAccount = result.getData().get(i);
                    break;
                }

            }
            if (defaultAccount == null) {
                return;
            }
            refreshAccount();
        }

    }



    /**
     * Only types 1 and 2 change the label. A type 1 account shows the bank name and the last four
     * characters, so account 12345678 gives (尾号5678). A type 2 account is masked by the phone or
     * email concealer, whichever pattern it matches, and one matching neither leaves the label as
     * it was.
     */
    private void refreshAccount() {
        if (defaultAccount.getType()==1) {
            //银行卡
            tvDefaultAccount.setText(defaultAccount.getAccountBank() + "(尾号"
                    + defaultAccount.getAccount().substring(defaultAccount.getAccount().length() - 4, defaultAccount.getAccount().length())
                    + ")");
        } else if (defaultAccount.getType()==2) {
            //支付宝
            if (RegexUtils.isMobileSimple(defaultAccount.getAccount())) {
                tvDefaultAccount.setText("支付宝账号("
                        + ConcealAccountUtils.phoneConceal(defaultAccount.getAccount())+")");

            } else if (RegexUtils.isEmail(defaultAccount.getAccount())) {
                tvDefaultAccount.setText("支付宝账号("
                        + ConcealAccountUtils.emailConceal(defaultAccount.getAccount())+")");

            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //选择账户页返回所选账户，刷新显示
        if(requestCode==1&&resultCode==2){
            // A null intent is skipped, which keeps the previous account and label.
            if(data!=null) {
                defaultAccount = (WithDrawAccountEntity) data.getSerializableExtra("account");
                refreshAccount();
            }
        }

    }

    @Override
    public void drawingsSuccess(BaseEntity<WithDrawEntity> result) {
        // The sync event lets other subscribers refresh their withdrawal data, and the success
        // page receives the id from the response data.
        finish();
        EventBus.getDefault().post(new EventWithDrawEntity(EventConstants.SYNC_WITHDRAW_HOME));
        ARouter.getInstance().build("/App/ralvolor/withdraw/success")
                .withInt("id",result.getData().getId())
                .navigation();

    }
}
