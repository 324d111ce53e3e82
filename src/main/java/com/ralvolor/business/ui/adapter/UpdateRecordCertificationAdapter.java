/*
 * Lists update records, showing each record's date and a status label chosen from its review flag.
 */
package com.ralvolor.business.ui.adapter;

import android.content.Context;

import com.library.basemodule.base.adapter.BaseViewHolder;
import com.library.basemodule.base.adapter.CommonAdapter;
import com.ralvolor.business.R;
import com.ralvolor.business.entity.UpdateRecordEntity;

import java.util.List;

public class UpdateRecordCertificationAdapter extends CommonAdapter<UpdateRecordEntity> {

    public UpdateRecordCertificationAdapter(Context context, List<UpdateRecordEntity> data) {
        super(context, data, R.layout.item_update_record);
    }

    @Override
    public void onBind(BaseViewHolder holder, int position, UpdateRecordEntity entity) {
        holder.setText(R.id.tv_makeDate, entity.getMakeDate());
        // Flags 1–4 map to unreviewed, update under review, update approved and update rejected.
        // Any other value sets no status text.
        switch (entity.getReviewFlag()) {
            case 1:
                holder.setText(R.id.tv_reviewFlag, "未审核");
                break;
            case 2:
                holder.setText(R.id.tv_reviewFlag, "更新审核中");
                break;
            case 3:
                holder.setText(R.id.tv_reviewFlag, "更新审核通过");
                break;
            case 4:
                holder.setText(R.id.tv_reviewFlag, "更新审核未通过");
                break;
        }
    }
}
