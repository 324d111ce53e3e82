/*
 * Base for web-page bridge objects; holds the callback of the latest call, replaced on each call.
 */
package com.ralvolor.business.jsbridge;

/**
 * 注入网页的对象的基类：InjectedUtils 调用其方法前放入本次调用的页面回调
 */
public class BaseInjected {
    protected JsCallback jsCallback;
}
