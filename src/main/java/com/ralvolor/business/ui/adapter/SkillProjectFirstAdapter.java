/*
 * Lists first-level skill categories and gives the selected row a white background, with all other
 * rows light green. Changing the selection repaints the whole list.
 */
package com.ralvolor.business.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvolor.business.R;
import com.ralvolor.business.entity.TagBaseEntity;

import java.util.List;

/**
 * 添加擅长技能项目 --> 一级分类
 */
public class SkillProjectFirstAdapter extends BaseQuickAdapter<TagBaseEntity, BaseViewHolder> {

    /**
     * Defaults to 0, so the first category is highlighted before any choice is made.
     */
    private int selectPosition = 0;

    public SkillProjectFirstAdapter(List<TagBaseEntity> data) {
        super(R.layout.item_add_skill_first, data);
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // Rebinds every row so the old row loses its highlight and the new one gains it.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, TagBaseEntity item) {
        helper.setText(R.id.tv_type_first, item.getName());
        // Compares against the holder's adapter position rather than an index into the data list.
        if (helper.getAdapterPosition() == selectPosition) {
            helper.setBackgroundColor(R.id.tv_type_first, Color.parseColor("#FFFFFFFF"));
        } else {
            helper.setBackgroundColor(R.id.tv_type_first, Color.parseColor("#EFF7F3"));
        }
    }
}
