/*
 * Lists second-level skill categories as checkable rows that are tied to a shared list of selected
 * ids, stored as strings. Binding checks a row when its id is in that list. Tapping a row toggles
 * the check box and adds the id to, or removes it from, the same list. Once five ids are selected,
 * a dialog blocks any further additions.
 */
package com.ralvolor.business.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.library.basemodule.base.adapter.BaseViewHolder;
import com.library.basemodule.base.adapter.CommonAdapter;
import com.library.basemodule.dialog.HintDialog;
import com.ralvolor.business.R;
import com.ralvolor.business.entity.TagBaseEntity;

import java.util.List;

/**
 * 添加擅长技能项目 --> 二级分类
 */
public class SkillProjectSecondAdapter extends CommonAdapter<TagBaseEntity> {

    /**
     * 已选中的技能列表
     */
    public List<String> selectList;

    /**
     * Returns the live list that taps mutate, not a snapshot.
     */
    public List<String> getSelectList() {
        return selectList;
    }

    public void setSelectList(List<String> selectList) {
        this.selectList = selectList;
    }

    /**
     * Keeps the caller's list reference, so the caller sees every change made by taps.
     */
    public SkillProjectSecondAdapter(Context context, List<TagBaseEntity> datas, List<String> selects) {
        super(context, datas, R.layout.item_add_skill_second);
        selectList = selects;
    }

    @Override
    public void onBind(BaseViewHolder holder, int position, TagBaseEntity entity) {
        holder.setText(R.id.tv_type_second, entity.getName());
        CheckBox checkBox = holder.getView(R.id.cb_type);
        // Ids are compared as String.valueOf(getId()), so the list must hold them in the same
        // string form.
        if (selectList.contains(String.valueOf(entity.getId()))) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        // No checked-change listener is attached; the check state changes only through the row
        // click below.
        checkBox.setOnCheckedChangeListener(null);
        holder.setOnClickListener(R.id.ll_main, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding is blocked once five ids are selected, but unchecking is always allowed.
                // For example, with five selected, tapping an unchecked row shows the dialog,
                // while tapping a checked row drops the count to four.
                if (!checkBox.isChecked() && selectList.size() == 5) {
                    new HintDialog(mContext)
                        .setMessage("您的擅长项目已达上限 5 项，如需再添加请重新选择")
                        .show();
                } else {
                    // The box is toggled first, and its new state decides whether the id is added
                    // or removed.
                    checkBox.setChecked(!checkBox.isChecked());
                    if (checkBox.isChecked()) {
                        selectList.add(String.valueOf(entity.getId()));
                    } else {
                        // A String argument calls remove(Object), so the id is removed by
                        // equality, not by position.
                        selectList.remove(String.valueOf(entity.getId()));
                    }
                }

            }
        });
    }
}
