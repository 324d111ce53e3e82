/*
 * Glide transformation that crops the bitmap to a circle sized to the target. equals, hashCode and
 * the disk cache key all come from the fixed ID, so Glide's caches treat every instance as the
 * same.
 */
package com.library.basemodule.util.glide;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * 功能描述：圆形图片
 */
public class CircleTransformImpl extends BitmapTransformation {

    private static final String ID = "com.library.basemodule.util.glide.CircleTransformImpl";

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleTransformImpl;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // CHARSET from Glide's Key interface keeps the key bytes the same on every run.
        messageDigest.update(ID.getBytes(CHARSET));
    }
}
