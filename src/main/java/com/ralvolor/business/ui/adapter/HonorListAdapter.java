/*
 * Shows honor images loaded from each item's URL, with a delete button on each one. Taps on that
 * button go through the base adapter's child-click listener.
 */
package com.ralvolor.business.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.basemodule.util.glide.GlideUtils;
import com.ralvolor.business.R;
import com.ralvolor.business.entity.PicBaseEntity;

public class HonorListAdapter extends BaseQuickAdapter<PicBaseEntity, BaseViewHolder> {

    public HonorListAdapter() {
        // Starts with no data; the images are supplied to the adapter later.
        super(R.layout.item_honor, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, PicBaseEntity item) {

        GlideUtils.into(helper.getView(R.id.img_pic), item.getUrl());
        // Makes the delete button report through the item-child click listener instead of handling
        // taps here.
        helper.addOnClickListener(R.id.img_btn_del);
    }
}
