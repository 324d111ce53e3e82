/*
 * Encodes a Bitmap into a byte array.
 */
package com.library.basemodule.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 功能描述：图片转换
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    /**
     * bitmap 为空时返回 null
     */
    public static byte[] bitmap2Bytes(Bitmap bitmap, Bitmap.CompressFormat format) {
        if (bitmap == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 is the highest setting; lossless PNG ignores it.
        bitmap.compress(format, 100, out);
        return out.toByteArray();
    }
}
