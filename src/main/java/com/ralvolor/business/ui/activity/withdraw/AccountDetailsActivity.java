/*
 * Shows one withdrawal account as read-only rows and fills them according to the entity's type.
 * initData reads both data and the bound view fields, so both must be set before it runs. Type 1
 * fills all four rows. Type 2 hides the bank and branch rows and retitles the remaining two. Any
 * other type leaves the layout untouched.
 */
package com.ralvolor.business.ui.activity.withdraw;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvolor.business.R;
import com.ralvolor.business.base.BaseActivity;
import com.ralvolor.business.entity.WithDrawAccountEntity;

public class AccountDetailsActivity extends BaseActivity {
    /**
     * Filled from the Intent's "data" extra by the companion injector. It must be non-null when
     * initData runs, because initData calls getType on it.
     */
    public WithDrawAccountEntity data;
    TextView tvTitleAccountName;
    TextView tvAccountName;
    LinearLayout llAccountName;
    TextView tvAccountBank;
    LinearLayout llAccountBank;
    TextView tvAccountBankBranch;
    LinearLayout llAccountBankBranch;
    TextView tvTitleAccount;
    TextView tvAccount;
    LinearLayout llAccount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_details;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        int type = data.getType();
        switch (type){
            case 1:
                tvAccount.setText(data.getAccount());
                tvAccountBank.setText(data.getAccountBank());
                tvAccountBankBranch.setText(data.getAccountBankBranch());
                tvAccountName.setText(data.getAccountName());
                break;
            // Type 2 keeps only the account and account-name rows. The bank and branch rows are
            // set to GONE, so they take no space, and their text views are never filled.
            case 2:
                tvTitleAccount.setText("支付宝账号");
                tvTitleAccountName.setText("支付宝账号名");
                llAccountBank.setVisibility(View.GONE);
                llAccountBankBranch.setVisibility(View.GONE);
                tvAccount.setText(data.getAccount());
                tvAccountName.setText(data.getAccountName());
                break;

                // Any other type leaves the layout's default titles and values in place.
                default:
        }


    }


    @Override
    public void loadFailure(int code, String message, String desc) {

    }
}
