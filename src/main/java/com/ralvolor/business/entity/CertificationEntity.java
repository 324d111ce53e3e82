/*
 * Describes one cell of a certificate picture grid, with chainable setters for building cells.
 */
package com.ralvolor.business.entity;

import android.graphics.Bitmap;

/**
 * 证件图片格子：resId 不为 0 时是“添加”格；url 为已上传地址，load 为已上传，bitmap 为待上传的图片
 */
public class CertificationEntity {

    private int resId;
    private String url;
    private boolean load;
    private Bitmap bitmap;

    public int getResId() {
        return resId;
    }

    /**
     * Setters return this, so a cell can be built as new
     * CertificationEntity().setUrl(url).setLoad(true).
     */
    public CertificationEntity setResId(int resId) {
        this.resId = resId;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public CertificationEntity setUrl(String url) {
        this.url = url;
        return this;
    }

    public boolean isLoad() {
        return load;
    }

    public CertificationEntity setLoad(boolean load) {
        this.load = load;
        return this;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Returns void, unlike the other setters, so it cannot sit inside a chain.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
