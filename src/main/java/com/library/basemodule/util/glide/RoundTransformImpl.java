/*
 * Glide transformation that rounds corners by a radius in pixels. The radius is part of equality,
 * the hash and the disk key, so each radius gets its own cache entries.
 */
package com.library.basemodule.util.glide;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * 功能描述：圆角图片，radius 单位 px
 */
public class RoundTransformImpl extends BitmapTransformation {

    private static final String ID = "com.library.basemodule.util.glide.RoundTransformImpl";
    private final float radius;

    public RoundTransformImpl(float radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The radius is truncated for drawing, so 8.7 draws as 8 px, yet 8.7 and 8.0 are still
        // cached separately.
        return TransformationUtils.roundedCorners(pool, toTransform, (int) radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundTransformImpl && ((RoundTransformImpl) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + Float.floatToIntBits(radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key text is the ID followed by the float, for example the ID then "8.0".
        messageDigest.update((ID + radius).getBytes(CHARSET));
    }
}
