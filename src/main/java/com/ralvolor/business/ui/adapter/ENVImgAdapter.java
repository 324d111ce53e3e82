/*
 * Shows environment images from each entry's URL in a grid that never binds more than five rows,
 * however long the list is.
 */
package com.ralvolor.business.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.library.basemodule.base.adapter.BaseViewHolder;
import com.library.basemodule.base.adapter.CommonAdapter;
import com.library.basemodule.util.glide.GlideUtils;
import com.ralvolor.business.R;
import com.ralvolor.business.entity.UserDataEntity;

import java.util.List;

/**
 * 账户认证 --> 图片最多显示5张
 */
public class ENVImgAdapter extends CommonAdapter<UserDataEntity.EnvListBean> {

    public ENVImgAdapter(Context context, List<UserDataEntity.EnvListBean> datas) {
        super(context, datas, R.layout.item_img_data);
    }

    @Override
    public void onBind(BaseViewHolder holder, int position, UserDataEntity.EnvListBean entity) {
        ImageView img = holder.getView(R.id.img_photo);
        GlideUtils.into(img, entity.getUrl());
    }

    @Override
    public int getItemCount() {
        // Caps the count at five. For example, eight entries give 5 rows, while three entries fall
        // through to the base count of 3.
        if (mDatas.size() > 5) return 5;
        return super.getItemCount();
    }
}
