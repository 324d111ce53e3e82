/*
 * Configures a WebView for the app's H5 pages and turns its client callbacks into a JavaScript
 * bridge plus notifications for an optional XWalkWebViewListener. Pages call native code through
 * prompt(): the message is JSON naming an api and a method, the api part selects a handler
 * registered with addInjectedObject, and the value returned by InjectedUtils.invoke goes back as
 * the prompt's result. Alerts, link navigation, file choosing, page completion and load errors are
 * handed to the listener when one is set. setWalkWebViewListener gives the listener a reference
 * back to this view, and loadUrl tells the listener about each load so it can track the current
 * URL and its loading dialog.
 */
package com.ralvolor.business.jsbridge;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.library.basemodule.util.LogUtils;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Objects;

public class X5WebView extends WebView {
    private static final String TAG = "X5WebView";
    private XWebChromeClient xWebChromeClient;

    /**
     * One-shot flag: it is set before a load and consumed by the next doUpdateVisitedHistory,
     * which then clears the back/forward history.
     */
    private boolean needClearHistory;

    /**
     * 是否需要清空栈
     * @param needClearHistory
     */
    public void setNeedClearHistory(boolean needClearHistory) {
        this.needClearHistory = needClearHistory;
    }

    private XWalkWebViewListener mWalkWebViewListener;

    public void setWalkWebViewListener(XWalkWebViewListener webViewListener) {
        this.mWalkWebViewListener = webViewListener;
        // The listener is given this view so it can call loadUrl and attach its error overlay.
        // Passing null stops notifications, but the previous listener keeps its reference to this
        // view.
        if (this.mWalkWebViewListener != null) {
            this.mWalkWebViewListener.setWebView(this);
        }
    }

    public X5WebView(Context context) {
        super(context);
        init();
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        WebSettings webSetting = getSettings();
        //关闭内置缩放控件
        webSetting.setBuiltInZoomControls(false);
        //不支持缩放
        webSetting.setSupportZoom(false);
        // 是否支持javascript支持：设置js功能的开关
        webSetting.setJavaScriptEnabled(true);
        // _APP is appended to the default user agent, so requests and scripts from this view can
        // be told apart from those of a normal browser.
        String userAgent = webSetting.getUserAgentString() + "_APP";
        webSetting.setUserAgentString(userAgent);
        // 去除滚动条
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Every load bypasses the cache and goes to the network, while DOM storage and databases
        // stay enabled for page scripts.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setDomStorageEnabled(true);
        webSetting.setDatabaseEnabled(true);
        // Mixed content mode exists only from Lollipop on, hence the version check. Compatibility
        // mode lets an HTTPS page load some HTTP content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The chrome client is kept in a field because addInjectedObject registers handlers on it.
        // Both constructors run init, so the field is never null afterwards.
        xWebChromeClient = new XWebChromeClient();
        setWebChromeClient(xWebChromeClient);
        setWebViewClient(new XWebViewClient());
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
        // The listener is notified after the load has started; it records http URLs as the current
        // URL and shows its loading dialog. The listener's own link handling also calls this
        // method, so followed links take the same path.
        if (mWalkWebViewListener != null) {
            mWalkWebViewListener.onLoadUrl(url);
        }
    }

    //js调用
    public void loadJs(String functionName) {
        // For example, loadJs("refresh()") evaluates "javascript:refresh()". The returned value is
        // ignored, and because this does not go through loadUrl, no loading dialog appears.
        evaluateJavascript("javascript:" + functionName, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
            }
        });
    }

    /**
     * 添加注入对象
     */
    public void addInjectedObject(String apiName, BaseInjected injected) {
        xWebChromeClient.addInjectedObject(apiName, injected);
    }

    private class XWebChromeClient extends WebChromeClient {


        /**
         * Keyed by the api prefix of a bridge call; a later put under the same name replaces the
         * earlier handler.
         */
        private HashMap<String, BaseInjected> injectedObjectMap = new HashMap<>();

        public void addInjectedObject(String apiName, BaseInjected injected) {
            injectedObjectMap.put(apiName, injected);
        }

        //  alert()
        @Override
        public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
            if (mWalkWebViewListener != null) {
                return mWalkWebViewListener.onJsAlert(webView, url, message, jsResult);
            }
            return super.onJsAlert(webView, url, message, jsResult);
        }

        //  JSB
        @Override
        public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult jsPromptResult) {

            // A null or empty message is claimed as handled without calling confirm, so no native
            // prompt dialog appears.
            if (message == null || message.length() == 0) {
                return true;
            }
            try {
                final InjectedEntity injectedEntity = JSON.parseObject(message, InjectedEntity.class);
                final String api = injectedEntity.getApiName();
                final String[] apiNameClassName = {""};
                String methodName = api;
                // The last dot splits api into handler key and method name. "view.scanCode" gives
                // key "view" and method "scanCode", while "login", which has no dot, gives key ""
                // and method "login".
                int lastSeparator = api.lastIndexOf(".");
                if (lastSeparator != -1) {
                    apiNameClassName[0] = api.substring(0, lastSeparator);
                    methodName = api.substring(lastSeparator + 1);
                }
                // A key with no registered handler yields null, and that null is still passed on
                // to InjectedUtils.invoke.
                BaseInjected baseInjected = injectedObjectMap.get(apiNameClassName[0]);
                JSONObject paramJsonObject = JSON.parseObject(injectedEntity.getParam());
                Log.i(TAG, "api==>" + apiNameClassName[0] + "<==methodName==>" + methodName + "<==paramJsonObject==>" + paramJsonObject);
                // The invoke result becomes the value that prompt() returns in the page;
                // Objects.toString turns a null result into an empty string.
                jsPromptResult.confirm(Objects.toString(InjectedUtils.invoke((X5WebView) webView,
                        baseInjected, methodName, paramJsonObject,
                        injectedEntity.getCallbacks()), ""));

            } catch (Exception e) {
                // Any parse or invocation error is only logged. The method still returns true, so
                // the native prompt dialog never shows.
                Log.e(TAG, "Exception->" + e);
            }
            return true;
        }

        @Override
        public boolean onShowFileChooser(WebView webView, com.tencent.smtt.sdk.ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            Log.v(TAG, "onShowFileChooser: ");
            // The multi-URI callback goes to the listener. Returning true tells the WebView the
            // chooser is handled, even when no listener exists to open one.
            if (mWalkWebViewListener != null) {
                mWalkWebViewListener.openFileChooser(null, filePathCallback);
            }
            return true;
        }

        @Override
        public void openFileChooser(com.tencent.smtt.sdk.ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            Log.v(TAG, "openFileChooser: ");
            // This older entry point supplies a single-URI callback, which the listener receives
            // as its first argument with null for the multi-URI one.
            if (mWalkWebViewListener != null) {
                mWalkWebViewListener.openFileChooser(valueCallback, null);
            }
        }

    }


    private class XWebViewClient extends WebViewClient {

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            // Only this error signature is overridden, and super is not called, so without a
            // listener the error is ignored here.
            if (mWalkWebViewListener != null) {
                LogUtils.dTag(TAG, "onReceivedError");
                mWalkWebViewListener.onReceivedError();
            }
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            // onPageFinished also fires after a failed load, which is why the listener keeps its
            // own error flag.
            super.onPageFinished(webView, url);
            if (mWalkWebViewListener != null) {
                mWalkWebViewListener.onLoadSuccess();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            Log.d(TAG, "shouldOverrideUrlLoading: ");
            // Both overloads defer to the listener, which always returns true and performs the
            // load itself. Without a listener, the WebView's default handling applies.
            if (mWalkWebViewListener != null) {
                return mWalkWebViewListener.onShouldOverrideUrlLoading(webView, url);
            }
            return super.shouldOverrideUrlLoading(webView, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            Log.d(TAG, "shouldOverrideUrlLoading: N");
            if (mWalkWebViewListener != null) {
                // The request is reduced to its URL string so both overloads share one listener
                // method.
                return mWalkWebViewListener.onShouldOverrideUrlLoading(webView, webResourceRequest.getUrl().toString());
            }
            return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }

        /**
         * 进行历史栈清除
         */
        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            // clearHistory runs only after the new entry has been recorded, so the page just
            // loaded remains while earlier entries are dropped. Resetting the flag first limits
            // the clearing to a single update.
            super.doUpdateVisitedHistory(view, url, isReload);
            if (needClearHistory){
                needClearHistory = false;
                X5WebView.this.clearHistory();
            }
        }
    }

}
