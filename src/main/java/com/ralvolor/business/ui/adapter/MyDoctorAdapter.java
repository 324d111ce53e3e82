/*
 * Lists doctors with a circular avatar, name and job title. When built in relevance mode, each row
 * also shows a button group and a relevance action that opens a routed detail page for that
 * doctor. In that mode the last row also hides its bottom divider.
 */
package com.ralvolor.business.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.library.basemodule.base.adapter.BaseViewHolder;
import com.library.basemodule.base.adapter.CommonAdapter;
import com.library.basemodule.util.glide.GlideUtils;
import com.ralvolor.business.R;
import com.ralvolor.business.entity.DoctorEntity;

import java.util.List;

public class MyDoctorAdapter extends CommonAdapter<DoctorEntity.DoctorBean> {

    /**
     * Fixed at construction; it decides whether rows get the button group, divider handling and
     * relevance click.
     */
    private boolean isRelevance;
    private Context context;

    /**
     * The context is kept so the click handler can start navigation from it.
     */
    public MyDoctorAdapter(Context context, boolean isRelevance, List<DoctorEntity.DoctorBean> datas) {
        super(context, datas, R.layout.item_my_doctor);
        this.context = context;
        this.isRelevance = isRelevance;
    }

    @Override
    public void onBind(BaseViewHolder holder, int position, DoctorEntity.DoctorBean doctorBean) {
        ImageView imgHead = holder.getView(R.id.img_head);
        GlideUtils.intoCircle(imgHead, doctorBean.getIcon());
        holder.setText(R.id.tv_name, doctorBean.getName());
        holder.setText(R.id.tv_job, doctorBean.getJob());
        // Sets the button group's visibility every time, so a recycled row always matches the
        // mode.
        holder.setVisibility(R.id.group_btn, isRelevance);
        if (isRelevance) {
            // In the relevance list the last row hides its bottom divider; a recycled row shows it again.
            holder.setVisibility(R.id.id_view_bottom, position != mDatas.size() - 1);
            // Each bind replaces the click listener, so it always captures the doctorBean of the
            // current row.
            holder.setOnClickListener(R.id.tv_relevance, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the routed status page for this doctor, passing the doctor's id and an
                    // enterType of 2.
                    ARouter.getInstance()
                            .build("/App/ralvolor/register/status/doctor")
                            .withInt("id", doctorBean.getId())
                            .withInt("enterType", 2)
                            .navigation(context);
                }
            });
        }


    }
}
