/*
 * Callback from a picker that delivers the chosen name only.
 */
package com.library.basemodule.listener;

/**
 * 功能描述：选择器确认后回传选中的名称
 */
public interface OnStateChangeNameListener {
    void onStateChangeName(String name);
}
