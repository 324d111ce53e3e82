/*
 * Shows identity-card images in which each list element is itself the image URL, passed straight
 * to the image loader.
 */
package com.ralvolor.business.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.library.basemodule.base.adapter.BaseViewHolder;
import com.library.basemodule.base.adapter.CommonAdapter;
import com.library.basemodule.util.glide.GlideUtils;
import com.ralvolor.business.R;

import java.util.List;

/**
 * 认证中心--基本资料--注册资料--身份证状态&是否上传图片
 */
public class IMGAuthAdapter extends CommonAdapter<String> {

    public IMGAuthAdapter(Context context, List<String> datas) {
        // The status-auth item layout must contain img_photo, which onBind looks up.
        super(context, datas, R.layout.item_img_status_auth);
    }

    @Override
    public void onBind(BaseViewHolder holder, int position, String entity) {
        ImageView img = holder.getView(R.id.img_photo);
        // The string element is the load source as is; no entity wraps it.
        GlideUtils.into(img, entity);
    }
}
