/*
 * Adds paging counters to the generic BaseEntity response whose payload type is T.
 */
package com.ralvolor.business.entity;

import com.library.basemodule.entity.BaseEntity;

/**
 * 相册分页：data 之外带分页信息 total、current、size
 */
public class PhotoPageEntity<T> extends BaseEntity<T> {

    private int total;
    private int current;
    private int size;
}
