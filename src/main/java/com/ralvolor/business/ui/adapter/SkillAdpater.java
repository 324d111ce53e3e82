/*
 * Lists the chosen skill names, each with a delete button whose taps reach the base adapter's
 * child-click listener.
 */
package com.ralvolor.business.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvolor.business.R;
import com.ralvolor.business.entity.GoodAtEntity;

import java.util.List;

/**
 * 认证中心--基本资料--技能项目--擅长技能
 */
public class SkillAdpater extends BaseQuickAdapter<GoodAtEntity, BaseViewHolder> {

    public SkillAdpater(List<GoodAtEntity> data) {
        super(R.layout.item_skill_project, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodAtEntity item) {

        helper.setText(R.id.tv_content, item.getName());
        // The host removes the skill; this only registers the button for child clicks.
        helper.addOnClickListener(R.id.tv_btn_del);

    }
}
