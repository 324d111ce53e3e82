/*
 * Handles the app-side reactions for X5WebView. It confirms JavaScript alerts in a dialog, routes
 * link clicks back into the same view or to a phone call, opens the image picker for file inputs,
 * and shows a loading dialog or an error overlay. These callbacks share state: currentUrl and the
 * loading dialog are set when the view reports a load, the dialog is dismissed when a page
 * finishes or fails, and mIsErrorPage keeps the error overlay visible until the next load. The
 * view reference arrives through setWebView when X5WebView receives this listener. The activity is
 * held weakly, and onDestroy releases the dialog.
 */
package com.ralvolor.business.jsbridge;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.library.basemodule.dialog.BuilderDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebView;
import com.ralvolor.business.R;
import com.ralvolor.business.api.UrlConstants;
import com.ralvolor.business.constants.ConfigConstants;
import com.ralvolor.business.ui.dialog.LoadingDialog;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 监听和针对App本身处理
 *
 */
public class XWalkWebViewListener {


    /**
     * Request code under which PictureSelector returns the chosen image to the activity.
     */
    public static final int PIC_FILE = 0x13;
    private LoadingDialog loadingDialog;
    /**
     * Pending file-input callbacks, one per chooser entry point. A null argument to
     * openFileChooser leaves any earlier value in place; setUploadMsgNull clears both.
     */
    public ValueCallback<Uri> valueCallback;
    public com.tencent.smtt.sdk.ValueCallback<Uri[]> valueCallbackAndroid5;

    protected WeakReference<X5WebView> webView;
    private boolean isShowLocalWebView = false;
    private boolean mIsErrorPage = false;
    /**
     * Last http URL reported through loadUrl. It is used when reloading from the error overlay and
     * is compared in link handling.
     */
    private String currentUrl = "";

    private WeakReference<FragmentActivity> weakReference;

    public XWalkWebViewListener(FragmentActivity activity) {
        this.weakReference = new WeakReference<>(activity);
    }

    public void setUploadMsgNull(){
        valueCallback = null;
        valueCallbackAndroid5 = null;
    }

    public com.tencent.smtt.sdk.ValueCallback<Uri[]> getValueCallbackAndroid5() {
        return valueCallbackAndroid5;
    }

    public ValueCallback<Uri> getValueCallback() {
        return valueCallback;
    }

    /**
     * The page's alert() waits until confirm is called, so every path calls it, including a
     * missing activity and a failed dialog. The dialog is not cancelable, which leaves OK as the
     * only way out.
     */
    boolean onJsAlert(WebView webView, String url, String message, final JsResult jsResult) {
        try {
            if (weakReference != null && weakReference.get() != null) {
                new AlertDialog.Builder(weakReference.get())
                        .setTitle("温馨提示")
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        jsResult.confirm();
                                    }
                                })
                        .setCancelable(false)
                        .create()
                        .show();
            } else {
                jsResult.confirm();
            }
        } catch (Exception e) {
            jsResult.confirm();
        }
        return true;
    }

    boolean onShouldOverrideUrlLoading(WebView webView, final String url) {
        try {
            if (weakReference != null && weakReference.get() != null) {
                // Net effect: a tel: URL asks for confirmation, and every other URL is loaded into
                // this view, since both the http branch and the else branch call loadUrl.
                // Returning true stops the WebView from navigating on its own.
                if (url.startsWith("http") && !isShowLocalWebView && !currentUrl.equals(url)) {
                    // Goes through X5WebView.loadUrl, so the new URL is recorded as current and
                    // the loading dialog shows.
                    this.webView.get().loadUrl(url);
                } else if (url.startsWith("tel:")) {
                    BuilderDialog.Builder builder = new BuilderDialog.Builder();
                    // substring(4) drops the tel: prefix so the dialog shows only the number; the
                    // call itself still uses the full URL.
                    builder.setMsgStr(url.substring(4))
                            .setTitleStr("拨打电话").setOnConfirmClickListener((dialog, view) -> {
                                dialog.dismiss();
                                call(url);
                            }).setCancelStr("取消")
                            .build(weakReference.get()).show();
                } else {
                    this.webView.get().loadUrl(url);
                }
            } else {
                // Without an activity, even tel: URLs are simply loaded.
                this.webView.get().loadUrl(url);
            }
        } catch (Exception e) {
            // A null view reference, for example before setWebView has run, ends up here and is
            // only logged.
            Log.e("", "shouldOverrideUrlLoading: " + e);
        }
        return true;
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, com.tencent.smtt.sdk.ValueCallback<Uri[]> uploadMsgAndroid5) {
        if (uploadMsg != null) {
            valueCallback = uploadMsg;
        }
        if (uploadMsgAndroid5 != null) {
            valueCallbackAndroid5 = uploadMsgAndroid5;
        }
        // Picks a single image from the gallery or camera, compressed and not cropped. The result
        // comes back to the activity under request code PIC_FILE.
        PictureSelector.create(weakReference.get())
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .cropCompressQuality(ConfigConstants.CROP_COMPRESS_QUALITY)
                .isCamera(true)
                .enableCrop(false)
                .compress(true)
                .freeStyleCropEnabled(true)
                .openClickSound(false)
                .rotateEnabled(false)
                .isDragFrame(true)
                .forResult(PIC_FILE);
    }

    private void call(final String url) {
        XXPermissions.with(weakReference.get())
                .permission("android.permission.CALL_PHONE")
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(url));
                        // The call starts with NEW_TASK and CLEAR_TASK. A denied permission ends
                        // silently because noPermission is empty.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        weakReference.get().startActivity(intent);
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {

                    }
                });
    }

    private void loadUrlCommon(String url) {
        // Each new load resets the error flag, so onLoadSuccess can hide an overlay left by an
        // earlier failure.
        mIsErrorPage = false;
        if (loadingDialog == null) {
            // The dialog is created on first use, and again after onDestroy has released it.
            loadingDialog = new LoadingDialog(weakReference.get());
        }
        // Only http(s) URLs are recorded and show the dialog. For example, loading about:blank
        // leaves currentUrl unchanged.
        if (url.startsWith("http")) {
            if (loadingDialog != null) {
                this.currentUrl = url;
                loadingDialog.show();
            }
        }
    }

    public void onLoadSuccess() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // After an error, onPageFinished still calls this method, but the flag keeps the overlay
        // visible. The overlay is hidden only when a later load finishes cleanly.
        if (!mIsErrorPage) {
            hideErrorPage();
        }
    }

    public void onLoadUrl(String url) {
        loadUrlCommon(url);
    }

    public void onReceivedError() {
        showErrorPage();
    }

    /**
     * 显示加载错误
     */
    protected void showErrorPage() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        mIsErrorPage = true;
        // The overlay is inflated once and added as a full-size child of the WebView; later errors
        // only make it visible again.
        if (mErrorView == null) {
            mErrorView = View.inflate(webView.get().getContext(), R.layout.item_error, null);
            TextView reloadButton = mErrorView.findViewById(R.id.reload);
            reloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (webView.get() != null) {
                        // Falls back to the home page URL when no http URL has been recorded yet.
                        if (currentUrl == null || currentUrl.isEmpty()) {
                            currentUrl = UrlConstants.H5_URL_HOME;
                        }
                        webView.get().post(new Runnable() {//在UI线程重新加载
                            @Override
                            public void run() {
                                // The reload goes through loadUrl, which resets the error flag and
                                // shows the loading dialog again.
                                webView.get().loadUrl(currentUrl);
                            }
                        });
                    }
                }
            });
            // Setting a null listener still makes the overlay clickable, so taps on it are
            // consumed instead of reaching the page underneath.
            mErrorView.setOnClickListener(null);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            webView.get().addView(mErrorView, lp);
        }
        if (mErrorView != null && mErrorView.getVisibility() == View.GONE) {
            mErrorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 错误页面
     */
    private View mErrorView;

    protected void hideErrorPage() {
        if (mErrorView != null && mErrorView.getVisibility() == View.VISIBLE) {
            mErrorView.setVisibility(View.GONE);
        }
    }

    public void setWebView(X5WebView webView) {
        this.webView = new WeakReference<>(webView);
    }

    public void onDestroy() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Nulling the dialog lets loadUrlCommon create a fresh one if loads continue after this
        // call.
        loadingDialog = null;
    }
}
