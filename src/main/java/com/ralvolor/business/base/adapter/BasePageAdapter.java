/*
 * Base PagerAdapter in which a subclass supplies a layout id and fills each page in commonAdapter.
 * For each position it inflates a new view, binds it and adds it to the container. It then returns
 * the view itself as the page key, which isViewFromObject and destroyItem rely on. Page clicks and
 * long clicks are passed on by position to optional listeners, set with chainable setters.
 */
package com.ralvolor.business.base.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 功能描述：PageAdapter
 */
public abstract class BasePageAdapter<T> extends PagerAdapter {
    protected Context mContext;
    /**
     * Held by reference. getCount reads its current size and treats null as zero pages, so changes
     * need notifyDataSetChanged.
     */
    protected List<T> mList;
    private LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public BasePageAdapter(Context context, List<T> models) {
        mContext = context;
        mList = models;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object instantiateItem(final ViewGroup viewGroup, final int position) {
        if (getLayoutId() == 0) {
            // A subclass returning 0 fails only here, when the first page is created.
            throw new RuntimeException("布局文件不问为空");
        }
        // Inflated with the container for its layout params but not attached, then added
        // explicitly after binding.
        final View view = mInflater.inflate(getLayoutId(), viewGroup, false);
        commonAdapter(view, position, mList.get(position));
        viewGroup.addView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one the page was created with. With no listener set, a click
                // does nothing.
                if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(position);
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // With no listener the method returns false, so the long press is not consumed.
                boolean result = false;
                if (mOnItemLongClickListener != null)
                    result = mOnItemLongClickListener.onItemLongClick(position);
                return result;
            }
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view that instantiateItem returned for this position.
        container.removeView((View) object);
    }

    protected abstract void commonAdapter(View view, int position, T model);

    protected abstract int getLayoutId();


    /**
     * Returns this so that calls can be chained. Passing null removes the listener.
     */
    public BasePageAdapter setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
        return this;
    }

    public BasePageAdapter setOnItemLongClickListener(OnItemLongClickListener mOnItemLongClickListener) {
        this.mOnItemLongClickListener = mOnItemLongClickListener;
        return this;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(int position);
    }

}
