/*
 * Lists map POI search results, showing each item's title and snippet. The first row is set apart
 * with a location icon and a green title, and every other row has no icon and dark text.
 */
package com.ralvolor.business.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.services.core.PoiItem;
import com.library.basemodule.base.adapter.BaseViewHolder;
import com.library.basemodule.base.adapter.CommonAdapter;
import com.ralvolor.business.R;

import java.util.List;

/**
 * 选择地址列表
 */
public class ChooseSiteAdapter extends CommonAdapter<PoiItem> {

    public ChooseSiteAdapter(Context context, List<PoiItem> datas) {
        super(context, datas, R.layout.item_choose_site);
    }

    @Override
    public void onBind(BaseViewHolder holder, int position, PoiItem entity) {
        // Both branches set the icon and the colour, so a recycled row never keeps the first row's
        // highlight.
        if (position == 0) {
            holder.setVisibility(R.id.img_location, true);
            holder.setTextColor(R.id.tv_site_name, Color.parseColor("#5FAE84"));
        } else {
            holder.setVisibility(R.id.img_location, false);
            holder.setTextColor(R.id.tv_site_name, Color.parseColor("#2D2E36"));
        }
        holder.setText(R.id.tv_site_name, entity.getTitle())
                .setText(R.id.tv_site, entity.getSnippet());
    }
}
