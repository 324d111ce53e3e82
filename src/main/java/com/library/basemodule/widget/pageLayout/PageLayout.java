/*
 * Wraps one content view in a FrameLayout and switches between it and loading and error views that
 * are inflated only when first needed, keeping one child visible at a time. The state layout ids
 * are static and shared by every instance, so initInApp must run before the first showLoading or
 * showError. The error layout must contain tv_page_retry and tv_page_error.
 */
package com.library.basemodule.widget.pageLayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.library.basemodule.R;

/**
 * 功能描述：页面状态切换：内容、加载中、出错（点重试回调 OnRetryClickListener）
 */
public class PageLayout extends FrameLayout {

    private static int sLoadingLayoutId;
    private static int sErrorLayoutId;

    private final View mContent;
    private View mLoading;
    private View mError;
    private final OnRetryClickListener mOnRetryClickListener;

    /**
     * 在 Application 里设置各状态的布局；空数据布局由各列表自己用
     */
    public static void initInApp(int emptyLayoutId, int loadingLayoutId, int errorLayoutId) {
        sLoadingLayoutId = loadingLayoutId;
        sErrorLayoutId = errorLayoutId;
    }

    public PageLayout(Context context, View content, OnRetryClickListener listener) {
        super(context);
        mContent = content;
        mOnRetryClickListener = listener;
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void showLoading() {
        // Inflated on first use only; later calls reuse the same child.
        if (mLoading == null) mLoading = addState(sLoadingLayoutId);
        show(mLoading);
    }

    public void showError(String msg) {
        if (mError == null) {
            mError = addState(sErrorLayoutId);
            // The retry listener is attached once, when the error view is first built; the message
            // below is updated on every call.
            mError.findViewById(R.id.tv_page_retry).setOnClickListener(v -> {
                if (mOnRetryClickListener != null) mOnRetryClickListener.onRetry();
            });
        }
        ((TextView) mError.findViewById(R.id.tv_page_error)).setText(msg);
        show(mError);
    }

    /**
     * 显示内容
     */
    public void hide() {
        show(mContent);
    }

    private View addState(int layoutId) {
        // Passing this as parent with attachToRoot false keeps the root's layout attributes as
        // FrameLayout params, which addView then applies.
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addView(view);
        return view;
    }

    private void show(View view) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(getChildAt(i) == view ? VISIBLE : GONE);
        }
    }

    public interface OnRetryClickListener {
        void onRetry();
    }
}
