/*
 * Base adapter holding the context, the caller's data list and an optional item-click listener.
 * Subclasses create and bind holders, and call setListener on each new holder so that row clicks
 * reach the listener.
 */
package com.library.basemodule.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * 功能描述：列表适配器基类，持有数据列表（不复制）和条目点击监听
 */
public abstract class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected Context mContext;
    /**
     * The caller's own list, so changes made through it or through getDatas appear only after the
     * matching notify call.
     */
    protected List<T> mDatas;
    protected OnItemClickListener mOnItemClickListener;

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    /**
     * 条目被点击时回调，可在创建适配器之后设置
     */
    protected void setListener(final BaseViewHolder holder) {
        // The listener field is read at click time, so a listener set after holders exist still
        // receives clicks.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
                // removed or before a pending layout.
                mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // mDatas must be non-null here.
        return mDatas.size();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}
