/*
 * Looks up H5Activity's title bar, web view and progress bar by id and stores them in the
 * activity's fields. The one-argument constructor searches the window's decor view; the
 * two-argument constructor searches the given source view. unbind nulls those fields and forgets
 * the activity, and a second call throws IllegalStateException.
 */
package com.ralvolor.business.ui.activity.web;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.basemodule.widget.TitleBarLayout;
import com.ralvolor.business.R;
import com.ralvolor.business.jsbridge.X5WebView;

public class H5Activity_ViewBinding implements Unbinder {
    private H5Activity target;

    public H5Activity_ViewBinding(H5Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public H5Activity_ViewBinding(H5Activity target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view found has a different type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
        target.webH5 = Utils.findRequiredViewAsType(source, R.id.web_h5, "field 'webH5'", X5WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        H5Activity target = this.target;
        if (target != null) {
            this.target = null;
            target.titleBar = null;
            target.webH5 = null;
            target.progressBar = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
