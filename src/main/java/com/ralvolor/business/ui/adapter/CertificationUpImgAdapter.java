/*
 * Binds a grid of certification images in which each entity is either a picked photo (resource id
 * 0) or an add tile (a non-zero drawable resource id). Photo tiles show a delete button that
 * passes the row position and entity to an optional listener. They load their image from a URL
 * when one is set and from an in-memory bitmap otherwise. An add tile is hidden once its position
 * reaches MAX_SIZE, which caps the grid at six visible tiles.
 */
package com.ralvolor.business.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.library.basemodule.base.adapter.BaseViewHolder;
import com.library.basemodule.base.adapter.CommonAdapter;
import com.library.basemodule.util.ObjectUtils;
import com.library.basemodule.util.glide.GlideUtils;
import com.ralvolor.business.R;
import com.ralvolor.business.entity.CertificationEntity;

import java.util.List;

/**
 * 认证中心--基本资料--注册资料--提交身份证&是否上传图片
 */
public class CertificationUpImgAdapter extends CommonAdapter<CertificationEntity> {
    /**
     * Position limit for the add tile: positions 0–5 may show it, and position 6 or later hides
     * it.
     */
    public static final int MAX_SIZE = 6;
    private OnDeleteClickListener mOnDeleteClickListener;

    public CertificationUpImgAdapter(Context context, List<CertificationEntity> datas) {
        super(context, datas, R.layout.item_register_img_up);
    }

    @Override
    public void onBind(BaseViewHolder holder, int position, CertificationEntity entity) {
        // A resource id of 0 marks a real photo; any other value is the drawable shown on the add
        // tile.
        if (entity.getResId() == 0) {
            ImageView img = holder.setVisibility(R.id.img_delete, true)
                    .setVisibility(R.id.root_view, true)
                    .setVisibility(R.id.img_photo, true)
                    .setOnClickListener(R.id.img_delete, view -> {
                        if (ObjectUtils.isNotEmpty(mOnDeleteClickListener)) {
                            mOnDeleteClickListener.onDeleteClick(position, entity);
                        }
                    })
                    .getView(R.id.img_photo);
            // An uploaded image carries a URL; a locally picked one falls back to its held bitmap.
            if (ObjectUtils.isNotEmpty(entity.getUrl())) {
                GlideUtils.into(img, entity.getUrl());
            } else {
                img.setImageBitmap(entity.getBitmap());
            }
        } else {
            //  达到最大图片数量时隐藏添加按钮
            if (position >= MAX_SIZE) {
                // Hides the whole tile and stops binding. For example, six photos fill positions
                // 0–5, so the add tile at 6 disappears. The other branches set root_view visible
                // again because a recycled holder may carry this hidden state.
                holder.setVisibility(R.id.root_view,false);
                return;
            }
            ImageView img = holder.setVisibility(R.id.img_delete, false)
                    .setVisibility(R.id.root_view, true)
                    .setVisibility(R.id.img_photo, true)
                    .getView(R.id.img_photo);
            // Loads the add tile's drawable by resource id; the delete button was hidden just
            // above.
            GlideUtils.into(img, entity.getResId());
        }
    }

    /**
     * Returns this so the call can be chained after construction; while no listener is set, delete
     * taps do nothing.
     */
    public CertificationUpImgAdapter setOnDeleteClickListener(OnDeleteClickListener listener) {
        mOnDeleteClickListener = listener;
        return this;
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(int position, CertificationEntity entity);
    }
}
