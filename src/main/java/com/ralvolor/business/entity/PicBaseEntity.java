/*
 * One stored picture, identified by a numeric id, with its image address.
 */
package com.ralvolor.business.entity;

/**
 * 图片
 */
public class PicBaseEntity {

    private int id;
    private String url;

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
