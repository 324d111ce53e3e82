/*
 * Home screen for withdrawals. It shows balance totals and any amount in progress, and it gates
 * the withdraw button on having an account and no pending withdrawal. Data is fetched through
 * WithdrawHomePresenter on every onResume and whenever an EventBus SYNC_WITHDRAW_HOME event
 * arrives. dataSuccess stores that data in drawHomeEntity, cashAccountCount and
 * cashWithdrawingMoney. The account screen is opened with request code 1, and the result of its
 * back press updates cashAccountCount in onActivityResult.
 */
package com.ralvolor.business.ui.activity.withdraw;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.library.basemodule.dialog.CommonDialog;
import com.library.basemodule.dialog.HintDialog;
import com.library.basemodule.listener.OnConfirmClickListener;
import com.library.basemodule.widget.TitleBarLayout;
import com.ralvolor.business.R;
import com.ralvolor.business.base.BaseActivity;
import com.ralvolor.business.constants.EventConstants;
import com.ralvolor.business.entity.WithDrawHomeEntity;
import com.ralvolor.business.event.EventWithDrawEntity;
import com.ralvolor.business.mvp.contract.WithdrawHomeContract;
import com.ralvolor.business.mvp.presenter.WithdrawHomePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc: 提现首页
 */
public class WithdrawHomeActivity extends BaseActivity implements WithdrawHomeContract.View {

    TextView tvBalance;
    TextView tvCashWithdrawMoneySum;
    TextView tvBalanceSum;
    TextView tvBtnWithdraw;
    TextView tvBtnReturnsDetailed;
    TitleBarLayout titleBar;
    LinearLayout llBtnAccount;
    LinearLayout llBtnRecord;
    TextView tvCashWithdrawingMoney;

    /**
     * Number of withdrawal accounts; at 0 the withdraw button offers the account screen instead.
     * Set both from the home data and from the account screen's result.
     */
    private int cashAccountCount;

    /**
     * Amount already being withdrawn; any value above 0 blocks a new withdrawal.
     */
    private double cashWithdrawingMoney;

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy limits event delivery to this activity's
        // lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * initData leaves this out; onResume and the sync event call it, so the figures refresh each
     * time the screen comes back to the front.
     */
    private void initNetData() {
        new WithdrawHomePresenter(this, mActivity).getWithDrawData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_home;
    }

    @Override
    public void loadFailure(int code, String error, String path) {

    }

    /**
     * Latest home data. It stays null until the first dataSuccess, so the withdraw button does
     * nothing before then.
     */
    private WithDrawHomeEntity drawHomeEntity;

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_withdraw:
                // Checks run in order: no account first, then a withdrawal in progress, then the
                // withdraw screen opens once the home data (its balance) has loaded.
                if (cashAccountCount == 0) {
                    CommonDialog commonDialog = new CommonDialog(this);
                    commonDialog.setCancel("暂不设置")
                            .setConfirm("去添加提现帐号")
                            .setMessage("您还没有设置提现帐号哦！请设置 提现帐号后再申请提现")
                            .setOnConfirmClickListener(new OnConfirmClickListener() {
                                @Override
                                public void onConfirmClick(Dialog dialog, View v) {
                                    // Request code 1 sends the account screen's result back to
                                    // onActivityResult.
                                    ARouter.getInstance().build("/App/ralvolor/withdraw/account")
                                            .navigation(mActivity,1);
                                }
                            })
                            .show();
                    return;
                }
                // For example, 50.0 still in progress shows the wait hint and stops.
                if(cashWithdrawingMoney > 0){
                    HintDialog hintDialog = new HintDialog(mContext);
                    hintDialog.setMessage("您当前有进行中的提现，请耐心等待上一笔提现完成后再进行申请");
                    hintDialog.show();
                    return;
                }
                if (drawHomeEntity == null) {
                    return;
                }
                ARouter.getInstance()
                        .build("/App/ralvolor/withdraw/drawings")
                        .withDouble("balance", drawHomeEntity.getBalance())
                        .navigation();
                break;
            case R.id.tv_btn_returns_detailed:
                ARouter.getInstance()
                        .build("/App/ralvolor/settle/list")
                        .navigation();
                break;
            case R.id.ll_btn_account:
                //提现帐号管理
                ARouter.getInstance().build("/App/ralvolor/withdraw/account")
                        .navigation(this,1);
                break;
            case R.id.ll_btn_record:
                ARouter.getInstance()
                        .build("/App/ralvolor/withdrawlist/record")
                        .navigation();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initNetData();
    }

    @Override
    public void dataSuccess(WithDrawHomeEntity data) {
        drawHomeEntity = data;
        tvBalance.setText(String.valueOf(data.getBalance()));
        tvCashWithdrawMoneySum.setText(String.valueOf(data.getCashWithdrawMoneySum()));
        tvBalanceSum.setText(String.valueOf(data.getBalanceSum()));
        // The double is concatenated as is, so 100.5 appears as 100.5 inside the message; zero or
        // less empties the line.
        if(data.getCashWithdrawingMoney() >0 ){
            tvCashWithdrawingMoney.setText("当前提现中" + data.getCashWithdrawingMoney() + "元");
        }else{
            tvCashWithdrawingMoney.setText("");
        }
        cashAccountCount = data.getCashAccountCount();
        cashWithdrawingMoney=data.getCashWithdrawingMoney();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result 0 is handled. The back press of the account screen
        // returns the remaining count under "cashAccountCount", which stands until the next
        // dataSuccess overwrites it. Other result codes, such as 2 from picking an account, are
        // ignored.
        if (requestCode == 1) {
            switch (resultCode) {
                case 0:
                    if(data != null){
                        cashAccountCount = data.getIntExtra("cashAccountCount", 0);
                    }
                    break;
            }
        }
    }

    /**
     * ThreadMode.MAIN runs this on the main thread; events with any other code are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void syncUserInfo(EventWithDrawEntity drawEntity) {
        switch (drawEntity.getCode()) {
            case EventConstants.SYNC_WITHDRAW_HOME:
                initNetData();
                break;
        }
    }
}
