package com.library.basemodule.mvp;

/**
 * 功能描述：MVP 的 View
 */
public interface IView {

    /**
     * @param code    错误码
     * @param message 错误信息
     * @param tag     请求路径，区分是哪个请求
     */
    void loadFailure(int code, String message, String tag);
}
