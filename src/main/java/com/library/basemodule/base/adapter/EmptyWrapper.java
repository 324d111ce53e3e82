/*
 * Adds only a type parameter over EmptyDataWrapper; all empty-state behaviour comes from that
 * superclass, which receives the wrapped adapter.
 */
package com.library.basemodule.base.adapter;

import android.support.v7.widget.RecyclerView;

import com.ralvolor.business.ui.widget.EmptyDataWrapper;

/**
 * 功能描述：内层列表为空时显示空数据视图，否则原样显示内层条目（即 EmptyDataWrapper）
 */
public class EmptyWrapper<T> extends EmptyDataWrapper {

    public EmptyWrapper(RecyclerView.Adapter adapter) {
        super(adapter);
    }
}
