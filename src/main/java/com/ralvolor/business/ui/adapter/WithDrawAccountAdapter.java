/*
 * Lists withdrawal accounts, showing either a bank name with the card's last four digits, or an
 * Alipay label with the account partly hidden. Each row shows a default label or a set-default
 * button depending on its default flag. Taps on that button, the delete button and the row itself
 * go to the child-click listener.
 */
package com.ralvolor.business.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.basemodule.util.ConcealAccountUtils;
import com.library.basemodule.util.RegexUtils;
import com.ralvolor.business.R;
import com.ralvolor.business.entity.WithDrawAccountEntity;

public class WithDrawAccountAdapter extends BaseQuickAdapter<WithDrawAccountEntity, BaseViewHolder> {
    public WithDrawAccountAdapter() {
        // Uses only a layout; the account list is supplied to the adapter later.
        super(R.layout.item_withdraw_account);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithDrawAccountEntity item) {
        // Type 1 is a bank card, and type 2 is an Alipay account.
        switch (item.getType()) {
            case 1:
                helper.setText(R.id.tv_accountBank, item.getAccountBank());
                // Keeps the last four characters; for an account ending 1234 this shows 尾号1234.
                // The account must have at least four characters.
                helper.setText(R.id.tv_account, "尾号" + item.getAccount().substring(item.getAccount().length() - 4, item.getAccount().length()));
                break;

            case 2:
                helper.setText(R.id.tv_accountBank, "支付宝账号");
                // Email-shaped accounts use the email masking, and all others use the phone
                // masking.
                if (RegexUtils.isEmail(item.getAccount())) {
                    helper.setText(R.id.tv_account, ConcealAccountUtils.emailConceal(item.getAccount()));
                } else {
                    helper.setText(R.id.tv_account, ConcealAccountUtils.phoneConceal(item.getAccount()));
                }
                break;
        }

        // A flag of 1 offers the set-default button; a flag of 2 shows the default label instead.
        switch (item.getDefaultFlag()) {
            case 1:
                helper.setVisible(R.id.tv_isDefaultFlag, false);
                helper.setVisible(R.id.tv_btn_setting_default, true);
                break;

            case 2:
                helper.setVisible(R.id.tv_isDefaultFlag, true);
                helper.setVisible(R.id.tv_btn_setting_default, false);
                break;
        }

        // Three click targets are registered, so the host tells them apart by view id.
        helper.addOnClickListener(R.id.tv_btn_setting_default, R.id.tv_btn_del, R.id.cl_main);
    }
}
