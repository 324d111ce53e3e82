/*
 * Gives every row one layout: each holder inflates mLayoutId whatever the view type, gets the
 * shared item-click handler, and each bind hands the list element at that position to the
 * subclass's onBind.
 */
package com.library.basemodule.base.adapter;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

/**
 * 功能描述：单一布局的列表适配器，子类在 onBind 里填充条目
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    protected int mLayoutId;

    public CommonAdapter(Context context, List<T> datas, int layoutId) {
        super(context, datas);
        mLayoutId = layoutId;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = BaseViewHolder.createViewHolder(mContext, parent, mLayoutId);
        // Click wiring happens once per created holder, not on every bind.
        setListener(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        onBind(holder, position, mDatas.get(position));
    }

    public abstract void onBind(BaseViewHolder holder, int position, T t);
}
