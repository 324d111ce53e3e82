/*
 * Pages through guide images given as drawable resource ids, loading each one into its page. Only
 * the final page shows a start button, and that button calls the registered onStartClick callback.
 */
package com.ralvolor.business.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.library.basemodule.util.glide.GlideUtils;
import com.ralvolor.business.R;
import com.ralvolor.business.base.adapter.BasePageAdapter;

import java.util.List;

/**
 * 引导页
 */
public class GuideAdapter extends BasePageAdapter<Integer> {

    /**
     * May stay null; the start button then does nothing when tapped.
     */
    private onStartClick onStartClick;

    public void setOnStartClick(GuideAdapter.onStartClick onStartClick) {
        this.onStartClick = onStartClick;
    }

    public GuideAdapter(Context context, List<Integer> datas) {
        super(context, datas);
    }

    @Override
    protected void commonAdapter(View holder, int position, Integer entity) {
        ImageView imgGuide = holder.findViewById(R.id.img_guide);
        GlideUtils.into(imgGuide, entity.intValue());
        // The last page is getCount() - 1. With three pages, only position 2 shows the start
        // button.
        if (position == getCount() - 1) {
            holder.findViewById(R.id.btn_start).setVisibility(View.VISIBLE);
            holder.findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback is read when the button is tapped, so a listener set after the
                    // page was bound still receives the tap.
                    if (onStartClick != null) {
                        onStartClick.onStart();
                    }
                }
            });
        } else {
            // GONE rather than INVISIBLE, so the button takes no space on the earlier pages.
            holder.findViewById(R.id.btn_start).setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        // Supplies the page layout that the base adapter inflates before calling commonAdapter.
        return R.layout.item_guide;
    }

    public interface onStartClick {
        void onStart();
    }
}
