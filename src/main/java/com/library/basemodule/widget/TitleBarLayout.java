/*
 * Inflates the title bar into itself, sets the title from the app:title attribute, and makes the
 * back view call the hosting Activity's back handling.
 */
package com.library.basemodule.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.library.basemodule.R;

/**
 * 功能描述：标题栏（返回 + 标题，标题可在布局里用 app:title 设置）；返回调用所在 Activity 的 onBackPressed
 */
public class TitleBarLayout extends FrameLayout {

    private final TextView mTvTitle;

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_title_bar, this);
        mTvTitle = findViewById(R.id.tv_bar_title);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBarLayout);
        // A missing attribute gives null, which leaves the title empty.
        mTvTitle.setText(a.getString(R.styleable.TitleBarLayout_title));
        // The TypedArray must be recycled after use.
        a.recycle();
        findViewById(R.id.tv_bar_back).setOnClickListener(v -> {
            Context c = getContext();
            // Unwraps ContextWrapper layers, such as a themed wrapper, until an Activity is found;
            // if none is found, the click does nothing.
            while (!(c instanceof Activity) && c instanceof ContextWrapper) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (c instanceof Activity) ((Activity) c).onBackPressed();
        });
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }
}
