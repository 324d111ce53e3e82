/*
 * Lists environment photos loaded from URL and marks the one flagged as cover with a badge.
 */
package com.ralvolor.business.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.basemodule.util.glide.GlideUtils;
import com.ralvolor.business.R;
import com.ralvolor.business.entity.UserDataEntity;

public class EnvironmentAdapter extends BaseQuickAdapter<UserDataEntity.EnvListBean, BaseViewHolder> {

    public EnvironmentAdapter() {
        // Starts empty; entries are supplied to the adapter later.
        super(R.layout.item_environment, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserDataEntity.EnvListBean item) {
        GlideUtils.into(helper.getView(R.id.img_pic), item.getUrl());
        // Only a cover value of 1 shows the badge. Any other value hides it, which also clears the
        // badge on a recycled row.
        if (item.getCover() == 1) {
            helper.setVisible(R.id.img_cover, true);
        } else {
            helper.setVisible(R.id.img_cover, false);
        }
    }
}
