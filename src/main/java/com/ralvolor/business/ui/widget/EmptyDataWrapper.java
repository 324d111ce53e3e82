/*
 * Wraps another adapter and shows a single full-width placeholder row while that adapter has no
 * items, delegating everything else to it. Every callback re-checks isEmpty, so the wrapper
 * switches between placeholder and real rows as the inner count changes. The wrapper registers no
 * observer on the inner adapter, so data changes must be notified on the wrapper, the adapter the
 * RecyclerView watches.
 */
package com.ralvolor.business.ui.widget;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.library.basemodule.base.adapter.BaseViewHolder;
import com.library.basemodule.base.adapter.WrapperUtils;
import com.ralvolor.business.R;

/**
 * RecyclerView空数据时设置空数据提示页
 */
public class EmptyDataWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must differ from every view type the inner adapter returns, or an inner row could be
     * mistaken for the placeholder.
     */
    public static final int ITEM_TYPE_EMPTY = Integer.MAX_VALUE - 1;

    private View mEmptyView;
    private int mEmptyLayoutId;

    private RecyclerView.Adapter mInnerAdapter;

    public EmptyDataWrapper(RecyclerView.Adapter innerAdapter) {
        mInnerAdapter = innerAdapter;
        mEmptyLayoutId = R.layout.item_empty_data_pic;
    }

    private boolean isEmpty() {
        // The default layout id is nonzero, so emptiness depends only on the inner count; after
        // setEmptyView(0) with no view set, an empty inner adapter simply shows zero rows.
        return (mEmptyView != null || mEmptyLayoutId != 0) && mInnerAdapter.getItemCount() == 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isEmpty()) {
            // A supplied view wins over the layout id; the requested viewType is ignored for the
            // placeholder.
            if (mEmptyView != null) {
                return BaseViewHolder.createViewHolder(parent.getContext(), mEmptyView);
            } else {
                return BaseViewHolder.createViewHolder(parent.getContext(), parent, mEmptyLayoutId);
            }
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        WrapperUtils.onAttachedToRecyclerView(mInnerAdapter, recyclerView, new WrapperUtils.SpanSizeCallback() {
            @Override
            public int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position) {
                if (isEmpty()) {
                    // In a grid the placeholder spans all columns; otherwise the inner adapter's
                    // lookup, or a single span, is kept.
                    return layoutManager.getSpanCount();
                }
                if (oldLookup != null) {
                    return oldLookup.getSpanSize(position);
                }
                return 1;
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        mInnerAdapter.onViewAttachedToWindow(holder);
        if (isEmpty()) {
            WrapperUtils.setFullSpan(holder);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmpty()) {
            return ITEM_TYPE_EMPTY;
        }
        return mInnerAdapter.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The placeholder has no data, so it is never bound.
        if (isEmpty()) return;
        mInnerAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        if (isEmpty()) {
            return 1;
        }
        return mInnerAdapter.getItemCount();
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
    }

    public void setEmptyView(int layoutId) {
        mEmptyLayoutId = layoutId;
    }
}
