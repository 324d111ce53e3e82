/*
 * Dispatches a web page call by name to a method of a bridge object through reflection.
 */
package com.ralvolor.business.jsbridge;

import com.alibaba.fastjson.JSONObject;
import com.library.basemodule.util.LogUtils;

import java.lang.reflect.Method;

/**
 * 调用注入对象的方法：先找 m(JSONObject)，再找 m()，只认该对象自己类里的 public 方法。
 * 不向外抛异常（抛出会让网页的 prompt 得不到应答），出错或找不到时返回 null
 */
public class InjectedUtils {

    public static Object invoke(X5WebView webView, BaseInjected injected, String methodName, JSONObject param, String callbacks) {
        if (injected == null) {
            return null;
        }
        try {
            // The callback is set before the lookup, so even a failed call replaces it.
            injected.jsCallback = new JsCallback(webView, callbacks);
            Method method;
            try {
                // getMethod sees only public methods, inherited ones included; the check below
                // drops any not declared by the object's own class, such as toString.
                method = injected.getClass().getMethod(methodName, JSONObject.class);
            } catch (NoSuchMethodException e) {
                method = injected.getClass().getMethod(methodName);
            }
            if (method.getDeclaringClass() != injected.getClass()) {
                return null;
            }
            // A no-argument method is called without param.
            return method.getParameterTypes().length == 0 ? method.invoke(injected) : method.invoke(injected, param);
        } catch (Throwable e) {
            LogUtils.e("InjectedUtils", methodName + ": " + e);
            return null;
        }
    }
}
