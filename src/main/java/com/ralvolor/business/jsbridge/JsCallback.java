/*
 * Runs a named page function with a JSON argument; with function cb and json {"a":1} it loads
 * cb({"a":1}).
 */
package com.ralvolor.business.jsbridge;

import java.lang.ref.WeakReference;

/**
 * 页面的回调函数：call(json) 在网页里执行 回调函数名(json)
 */
public class JsCallback {
    /**
     * Weak, so a held callback does not keep the view alive; once the view is collected, call does
     * nothing.
     */
    private final WeakReference<X5WebView> webView;
    private final String function;

    JsCallback(X5WebView webView, String function) {
        this.webView = new WeakReference<>(webView);
        this.function = function;
    }

    public void call(String json) {
        X5WebView view = webView.get();
        if (view != null) {
            view.loadJs(function + "(" + json + ")");
        }
    }
}
