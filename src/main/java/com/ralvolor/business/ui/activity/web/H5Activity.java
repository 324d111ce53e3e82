/*
 * Shows a web page in an X5WebView under a title bar, taking the URL and title from its intent
 * fields. With no URL it finishes at once. A WebChromeClient feeds load progress into the progress
 * bar and hides the bar when progress reaches 100, and initView puts the status bar into light
 * mode.
 */
package com.ralvolor.business.ui.activity.web;

import android.view.View;
import android.widget.ProgressBar;

import com.library.basemodule.util.BarUtils;
import com.library.basemodule.util.StringUtils;
import com.library.basemodule.widget.TitleBarLayout;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.ralvolor.business.R;
import com.ralvolor.business.base.BaseActivity;
import com.ralvolor.business.jsbridge.X5WebView;

/**
 * 内部跳转使用的loadUrl使用的Activity
 */
public class H5Activity extends BaseActivity {
    TitleBarLayout titleBar;
    X5WebView webH5;
    ProgressBar progressBar;
    public String url;
    public String title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h5;
    }

    @Override
    public void loadFailure(int code, String message, String url) {

    }

    @Override
    protected void initView() {
        BarUtils.setStatusBarLightMode(mActivity, true);
        webH5.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar is hidden only when progress reaches exactly 100; lower values just move
                // it.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    @Override
    protected void initData() {
        // The activity finishes before the title bar or the web view is touched, so an empty url
        // never reaches loadUrl.
        if (StringUtils.isEmpty(url)) {
            finish();
            return;
        }
        titleBar.setTitle(title);
        webH5.loadUrl(url);
    }
}
