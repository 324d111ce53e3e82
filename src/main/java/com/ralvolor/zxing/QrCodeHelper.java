/*
 * Starts the scan screen and hands it the result callback through a static field, not through the
 * intent.
 */
package com.ralvolor.zxing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * 打开扫码页，识别出的文字交给 listener（在主线程）。
 * options 作为扫码页的参数（"scanIsUrl"：false 即原样返回文字）
 */
public class QrCodeHelper {

    public static void scan(Activity activity, @Nullable Bundle options, QrCodeListener listener) {
        // Replaces any earlier listener; the scan screen reads this field when it decodes a code.
        QrScanActivity.listener = listener;
        Intent intent = new Intent(activity, QrScanActivity.class);
        if (options != null) {
            intent.putExtras(options);
        }
        activity.startActivity(intent);
    }
}
