/*
 * Generic response envelope with read-only accessors. isOk accepts exactly code 200, so any other
 * value, including the default 0 of an unset field, counts as failure.
 */
package com.library.basemodule.entity;

/**
 * 功能描述：接口返回的统一格式 {"code","msg","data"}，code 200 为成功
 */
public class BaseEntity<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isOk() {
        return code == 200;
    }
}
