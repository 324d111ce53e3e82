/*
 * Count-down label: startCountDown disables the view and runs a one-second CountDownTimer that
 * rewrites the text each tick. When the timer finishes, it restores the text captured at start.
 */
package com.library.basemodule.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 功能描述：倒计时按钮（获取验证码）：倒计时中显示剩余秒数且不可点，结束后恢复原文字
 */
public class TextViewCountDownView extends AppCompatTextView {

    private CountDownTimer mTimer;

    public TextViewCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startCountDown(long millis) {
        // Any running timer is cancelled first, so two timers never write the text at once.
        if (mTimer != null) mTimer.cancel();
        // Captured at call time and restored by onFinish.
        final CharSequence text = getText();
        setEnabled(false);
        mTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 999 rounds up: 59001 ms left shows 60s, and 59000 shows 59s.
                setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                setText(text);
                setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the ticks once the view leaves the window.
        if (mTimer != null) mTimer.cancel();
    }
}
