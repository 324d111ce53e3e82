/*
 * Draws a vertical list of strings around a centre row and keeps the selected index in mValue.
 * Drag moves add up in mOffset, and mValue steps each time the drag passes half a row. On release,
 * a fling adds extra rows based on velocity, the offset resets, and the listener fires once if the
 * index differs from where the gesture began. Replacing the values resets to the first row without
 * a callback.
 */
package com.library.basemodule.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

/**
 * 功能描述：滚轮选择器。上下拖动换行，松手停在最近一行并回调；值即所显示数组的下标，从 0 开始
 */
public class NumberPickerView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 2.5 times the text size; 16sp at density 2 gives 32 px text and 80 px rows.
     */
    private final float mItemHeight;
    private String[] mValues = new String[0];
    private int mShowCount = 3;
    /**
     * Index of the centre row.
     */
    private int mValue;
    /**
     * Index at ACTION_DOWN, compared on release so one callback covers the whole gesture.
     */
    private int mDownValue;
    /**
     * Pixel shift of all rows from rest, kept within half a row of zero.
     */
    private float mOffset;
    private float mLastY;
    private VelocityTracker mVelocityTracker;
    private OnValueChangeListener mListener;

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        mItemHeight = mPaint.getTextSize() * 2.5f;
    }

    public void setShowCount(int showCount) {
        mShowCount = Math.max(1, showCount);
        // The desired height depends on the count, so the view must be measured again.
        requestLayout();
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        mListener = listener;
    }

    public void refreshByNewDisplayedValues(String[] values) {
        mValues = values;
        mValue = 0;
        mOffset = 0;
        // Height does not depend on the values, so a redraw is enough.
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: 3 rows of 80 px ask for 240 px, subject to the parent's spec.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (mItemHeight * mShowCount), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        // Moves the baseline so each string is centred vertically on its row's y.
        float baseline = -(mPaint.ascent() + mPaint.descent()) / 2;
        // One extra row past the visible half on each side, so partly scrolled rows appear; with 3
        // shown, rows -2 to 2 are drawn.
        int half = mShowCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = mValue + i;
            if (index < 0 || index >= mValues.length) continue;
            mPaint.setColor(i == 0 ? 0xFF333333 : 0xFFAAAAAA);
            canvas.drawText(mValues[index], getWidth() / 2f, centerY + i * mItemHeight + mOffset + baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mVelocityTracker == null) mVelocityTracker = VelocityTracker.obtain();
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                mDownValue = mValue;
                // Stops a scrolling parent from taking over the vertical drag.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                // 拖过半行就换到相邻一行，首尾不越界
                while (mOffset < -mItemHeight / 2 && mValue < mValues.length - 1) {
                    // Example with 80 px rows: an offset of -100 moves to the next index and
                    // leaves -20.
                    mValue++;
                    mOffset += mItemHeight;
                }
                while (mOffset > mItemHeight / 2 && mValue > 0) {
                    mValue--;
                    mOffset -= mItemHeight;
                }
                // At the first or last index the loops stop, so this clamp keeps the drag from
                // running past half a row.
                mOffset = Math.max(-mItemHeight / 2, Math.min(mItemHeight / 2, mOffset));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 快速滑动时按速度多跳几行
                mVelocityTracker.computeCurrentVelocity(1000);
                // Velocity is in px/s and upward is negative; for example -1000 px/s with 80 px
                // rows gives 1000/320, truncated to 3 rows. A slow release gives 0.
                int rows = (int) (-mVelocityTracker.getYVelocity() / (mItemHeight * 4));
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                // Clamped to valid indices; with no values this yields 0.
                mValue = Math.max(0, Math.min(mValues.length - 1, mValue + rows));
                mOffset = 0;
                invalidate();
                if (mValue != mDownValue && mListener != null) {
                    mListener.onValueChange(this, mDownValue, mValue);
                }
                break;
        }
        // Consuming every event keeps MOVE and UP events arriving after DOWN.
        return true;
    }

    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }
}
