/*
 * Shows account-certification images from each entity's URL and limits the grid to five rows,
 * whatever the data size.
 */
package com.ralvolor.business.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.library.basemodule.base.adapter.BaseViewHolder;
import com.library.basemodule.base.adapter.CommonAdapter;
import com.library.basemodule.util.glide.GlideUtils;
import com.ralvolor.business.R;
import com.ralvolor.business.entity.PicBaseEntity;

import java.util.List;

/**
 * 账户认证 --> 图片最多显示5张
 */
public class IMGDataAdapter extends CommonAdapter<PicBaseEntity> {

    public IMGDataAdapter(Context context, List<PicBaseEntity> datas) {
        super(context, datas, R.layout.item_img_data);
    }

    @Override
    public void onBind(BaseViewHolder holder, int position, PicBaseEntity entity) {
        ImageView img = holder.getView(R.id.img_photo);
        // Loads from the entity's URL into the shared image-data item layout.
        GlideUtils.into(img, entity.getUrl());
    }

    @Override
    public int getItemCount() {
        // Counts above five are clipped. For example, seven pictures show five; four pictures use
        // the base count of 4.
        if (mDatas.size() > 5) return 5;
        return super.getItemCount();
    }
}
