/*
 * Lists organizations by name and colors the selected one amber, with all others in dark text. The
 * selection is a single position that callers set and read, and this adapter does no refreshing of
 * its own.
 */
package com.ralvolor.business.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import com.library.basemodule.base.adapter.BaseViewHolder;
import com.library.basemodule.base.adapter.CommonAdapter;
import com.ralvolor.business.R;
import com.ralvolor.business.entity.SearchOrganizationEntity;

import java.util.List;

public class SearchOrganizationAdapter extends CommonAdapter<SearchOrganizationEntity> {

    /**
     * Starts at -1, which matches no row, so nothing is highlighted at first.
     */
    private int selectPosition = -1;

    /**
     * Only stores the value; the caller must refresh the list for the new color to appear.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public SearchOrganizationAdapter(Context context, List<SearchOrganizationEntity> datas) {
        super(context, datas, R.layout.item_organization);
    }

    @Override
    public void onBind(BaseViewHolder holder, int position, SearchOrganizationEntity entity) {
        holder.setText(R.id.tv_name, entity.getName());
        // Setting both colors resets a recycled row that was previously selected.
        if (selectPosition == position) {
            holder.setTextColor(R.id.tv_name, Color.parseColor("#F5A623"));
        } else {
            holder.setTextColor(R.id.tv_name, Color.parseColor("#2D2E36"));
        }
    }
}
