/*
 * Carries only a final event code, with no content.
 */
package com.ralvolor.business.event;

/**
 * EventBus 事件：提现后刷新提现首页
 */
public class EventWithDrawEntity {

    private final int code;

    public EventWithDrawEntity(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
