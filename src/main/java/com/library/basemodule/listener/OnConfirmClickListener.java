/*
 * Callback for a dialog's confirm button; it receives the dialog and the clicked view.
 */
package com.library.basemodule.listener;

import android.app.Dialog;
import android.view.View;

/**
 * 功能描述：弹窗确认按钮点击
 */
public interface OnConfirmClickListener {
    void onConfirmClick(Dialog dialog, View v);
}
