/*
 * Binds X5WebViewActivity's webView field to the R.id.web_view view, found in the given source
 * view or in the window's decor view, and nulls the field again on unbind. A second call to unbind
 * throws IllegalStateException because the target has already been cleared.
 */
package com.ralvolor.business.ui.activity.web;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvolor.business.R;
import com.ralvolor.business.jsbridge.X5WebView;

public class X5WebViewActivity_ViewBinding implements Unbinder {
    private X5WebViewActivity target;

    public X5WebViewActivity_ViewBinding(X5WebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public X5WebViewActivity_ViewBinding(X5WebViewActivity target, View source) {
        this.target = target;
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", X5WebView.class);
    }

    @Override
    public void unbind() {
        X5WebViewActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.webView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
