/*
 * Shows short toasts through the Application context, so Utils.init must run first.
 */
package com.library.basemodule.util;

import android.support.annotation.StringRes;
import android.widget.Toast;

/**
 * 功能描述：Toast，用 Application 的 Context
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        // Null text is shown as an empty toast.
        Toast.makeText(Utils.getApp(), text == null ? "" : text, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(@StringRes int resId) {
        showShort(Utils.getApp().getText(resId));
    }
}
