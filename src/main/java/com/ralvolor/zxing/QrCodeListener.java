/*
 * Callback that QrScanActivity calls with the decoded text.
 */
package com.ralvolor.zxing;

import android.app.Activity;

/**
 * 扫码结果：result 为二维码文字，activity 为扫码页（由调用方决定是否关闭）
 */
public interface QrCodeListener {
    void result(String result, Activity activity);
}
