// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (not served here): a RecyclerView adapter over a
// list with item and child clicks, an empty view and a load-more footer.
package com.chad.library.adapter.base;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    static final int EMPTY_VIEW = 0x555, LOADING_VIEW = 0x666;
    private static final int LOAD_IDLE = 0, LOADING = 1, LOAD_FAIL = 2, LOAD_END = 3;

    private final int layoutResId;
    protected List<T> mData;
    private View emptyView;
    private OnItemClickListener onItemClickListener;
    OnItemChildClickListener onItemChildClickListener;
    private RequestLoadMoreListener loadMoreListener;
    private RecyclerView recyclerView;
    private int loadState = LOAD_IDLE;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<>() : data;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    /** Row type of a data row; 0 unless a subclass has more. */
    int getDefItemViewType(int position) {
        return 0;
    }

    int getLayoutId(int viewType) {
        return layoutResId;
    }

    void bind(K holder, T item, int viewType) {
        convert(holder, item);
    }

    private boolean showEmpty() {
        return emptyView != null && mData.isEmpty();
    }

    private boolean showFooter() {
        return loadMoreListener != null && !mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        if (showEmpty()) return 1;
        return mData.size() + (showFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (showEmpty()) return EMPTY_VIEW;
        if (position == mData.size()) return LOADING_VIEW;
        return getDefItemViewType(position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == EMPTY_VIEW || viewType == LOADING_VIEW) {
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (viewType == EMPTY_VIEW) {
                if (emptyView.getParent() != null) ((ViewGroup) emptyView.getParent()).removeView(emptyView);
                frame.addView(emptyView);
            } else {
                TextView footer = new TextView(parent.getContext());
                footer.setGravity(Gravity.CENTER);
                footer.setPadding(0, 30, 0, 30);
                frame.addView(footer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                frame.setOnClickListener(v -> {
                    if (loadState == LOAD_FAIL) requestLoadMore();
                });
            }
            return (K) new BaseViewHolder(frame);
        }
        K holder = (K) new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false));
        holder.adapter = this;
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(this, v, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        if (type == EMPTY_VIEW) return;
        if (type == LOADING_VIEW) {
            // The footer coming into view asks for the next page.
            if (loadState == LOAD_IDLE) requestLoadMore();
            ((TextView) ((ViewGroup) holder.itemView).getChildAt(0)).setText(
                    loadState == LOAD_END ? "没有更多了" : loadState == LOAD_FAIL ? "加载失败，点击重试" : "加载中...");
            return;
        }
        bind(holder, mData.get(position), type);
    }

    private void requestLoadMore() {
        loadState = LOADING;
        // Posted: the listener may change the data, which is not allowed while the list lays out;
        // the footer then shows that it is loading.
        recyclerView.post(() -> {
            notifyDataSetChanged();
            loadMoreListener.onLoadMoreRequested();
        });
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (this.recyclerView == null) this.recyclerView = recyclerView;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            // Footer, empty view and section headers take a whole row.
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == 0 ? 1 : grid.getSpanCount();
                }
            });
        }
    }

    public void setEmptyView(int layoutResId, ViewGroup viewGroup) {
        setEmptyView(LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false));
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        loadState = LOAD_IDLE;
        notifyDataSetChanged();
    }

    /**
     * Every change here redraws the whole list. The library's addData instead reports only the
     * inserted range with notifyItemRangeInserted, so RecyclerView can animate the new rows.
     * Likewise, remove below redraws everything, where the library reports just the removed row.
     */
    public void addData(Collection<? extends T> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
        this.recyclerView = recyclerView;
    }

    public void loadMoreComplete() {
        loadState = LOAD_IDLE;
        notifyDataSetChanged();
    }

    public void loadMoreEnd() {
        loadState = LOAD_END;
        notifyDataSetChanged();
    }

    public void loadMoreFail() {
        loadState = LOAD_FAIL;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
