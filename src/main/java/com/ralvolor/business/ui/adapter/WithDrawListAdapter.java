/*
 * Shows each withdrawal record in an item_withdraw_record row. convert turns the numeric status
 * into a label and a colour, and builds an account line that reveals only part of the account. It
 * then writes the date and the amount as plain text.
 */
package com.ralvolor.business.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.basemodule.util.ConcealAccountUtils;
import com.library.basemodule.util.RegexUtils;
import com.ralvolor.business.R;
import com.ralvolor.business.entity.WithDrawEntity;

public class WithDrawListAdapter extends BaseQuickAdapter<WithDrawEntity, BaseViewHolder> {

    public WithDrawListAdapter() {
        super(R.layout.item_withdraw_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, final WithDrawEntity item) {
        // Only statuses 1, 2 and 3 set the status text and colour; for any other value this switch
        // sets nothing.
        int status = item.getStatus();
        switch (status) {
            case 1:
                helper.setText(R.id.tv_status, "待受理");
                helper.setTextColor(R.id.tv_status, Color.parseColor("#43785C"));
                break;
            case 2:
                helper.setText(R.id.tv_status, "已完成");
                helper.setTextColor(R.id.tv_status, Color.parseColor("#43785C"));
                break;
            case 3:
                helper.setText(R.id.tv_status, "提现失败");
                helper.setTextColor(R.id.tv_status, Color.parseColor("#F5A623"));
                break;
        }
        // Type 1 shows the bank name followed by the last four characters of the account. For
        // example, an account ending in 6789 gives the bank name plus (尾号6789). The substring
        // needs the account to hold at least four characters.
        if (item.getAccountType() == 1) {
            helper.setText(R.id.tv_accountBankAndAccount, item.getAccountBank() + "(尾号" + item.getAccount().substring(item.getAccount().length() - 4, item.getAccount().length()) + ")");
        } else if (item.getAccountType() == 2) {
            // For type 2, the account is masked by its form: a simple mobile number is checked
            // first, then an email. An account matching neither leaves the account text unset.
            if (RegexUtils.isMobileSimple(item.getAccount())) {
                helper.setText(R.id.tv_accountBankAndAccount, "支付宝账号(" + ConcealAccountUtils.phoneConceal(item.getAccount()) + ")");

            } else if (RegexUtils.isEmail(item.getAccount())) {
                helper.setText(R.id.tv_accountBankAndAccount, "支付宝账号(" + ConcealAccountUtils.emailConceal(item.getAccount()) + ")");
            }
        }
        helper.setText(R.id.tv_makeDate, item.getMakeDate());

        // String.valueOf prints the amount as is, with no currency or decimal formatting applied.
        helper.setText(R.id.tv_actualMoney, String.valueOf(item.getMoney()));


    }
}
