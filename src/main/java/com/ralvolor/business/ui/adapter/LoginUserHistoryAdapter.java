/*
 * Lists previously logged-in users by phone and name, with a delete button on each row whose taps
 * go to the child-click listener.
 */
package com.ralvolor.business.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvolor.business.R;
import com.ralvolor.business.database.LoginUserEntity;

import java.util.List;

public class LoginUserHistoryAdapter extends BaseQuickAdapter<LoginUserEntity, BaseViewHolder> {

    public LoginUserHistoryAdapter(List<LoginUserEntity> data) {
        // The list passed in becomes the adapter's data.
        super(R.layout.item_login_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoginUserEntity item) {
        helper.setText(R.id.tv_phone,item.getPhone());
        helper.setText(R.id.tv_name,item.getName());
        // The host handles deletion; the adapter only registers the button's taps.
        helper.addOnClickListener(R.id.img_del);
    }
}
