/*
 * Shows doctor photos loaded from each item's URL, and routes taps on each delete button through
 * the base adapter's child-click listener.
 */
package com.ralvolor.business.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.basemodule.util.glide.GlideUtils;
import com.ralvolor.business.R;
import com.ralvolor.business.entity.PicBaseEntity;

public class DoctorPhotoAdapter extends BaseQuickAdapter<PicBaseEntity, BaseViewHolder> {

    public DoctorPhotoAdapter() {
        // Starts with no data; the photo list is supplied to the adapter later.
        super(R.layout.item_doctor_photo,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, PicBaseEntity item) {
        GlideUtils.into(helper.getView(R.id.img_pic),item.getUrl());
        // Registers the delete button so that its taps reach whatever item-child click listener
        // the host sets.
        helper.addOnClickListener(R.id.img_btn_del);
    }
}
