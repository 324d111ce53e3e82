/*
 * Same shape as EventDataEntity: a final code and optional text that is null unless the
 * two-argument constructor is used.
 */
package com.ralvolor.business.event;

/**
 * EventBus 事件：code 区分事件，content 为附带的内容
 */
public class EventEntity {

    private final int code;
    private String content;

    public EventEntity(int code) {
        this.code = code;
    }

    public EventEntity(int code, String content) {
        this.code = code;
        this.content = content;
    }

    public int getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }
}
