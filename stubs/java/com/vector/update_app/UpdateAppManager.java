// Stand-in for update_app's UpdateAppManager (not served here): checks through the caller's HttpManager, parses
// with the caller's UpdateCallback and, when there is a newer version, shows the update dialog; "立即更新" hands
// the APK address to the system (browser/download manager), a forced update can't be put off.
package com.vector.update_app;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import java.util.Map;

public class UpdateAppManager {
    private final Builder builder;

    private UpdateAppManager(Builder builder) {
        this.builder = builder;
    }

    public void checkNewApp(UpdateCallback callback) {
        // The check is always a GET with params; the library can also POST.
        builder.httpManager.asyncGet(builder.updateUrl, builder.params, new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                try {
                    UpdateAppBean bean = callback.parseJson(result);
                    // Only parseJson is called here. The library's callback is also told through
                    // hasNewApp, noNewApp, onBefore and onAfter, so here a check that finds no
                    // newer version passes in silence.
                    if (bean != null && bean.isUpdate()) showDialog(bean);
                } catch (Exception e) {
                    onException(e);
                }
            }

            @Override
            public void onError(String error) {
                onException(new Exception(error));
            }
        });
    }

    private void onException(Exception e) {
        if (builder.exceptionHandler != null) builder.exceptionHandler.onException(e);
    }

    private void showDialog(UpdateAppBean bean) {
        Activity activity = builder.activity;
        if (activity.isFinishing()) return;
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                .setIcon(builder.topPic)
                .setTitle(bean.getUpdateDefDialogTitle())
                .setMessage("最新版本：" + bean.getNewVersion() + "\n\n" + bean.getUpdateLog())
                .setCancelable(!bean.isConstraint())
                .setPositiveButton("立即更新", (d, which) ->
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getApkFileUrl()))));
        if (!bean.isConstraint()) dialog.setNegativeButton("以后再说", null);
        AlertDialog shown = dialog.show();
        shown.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(builder.themeColor);
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private Map<String, String> params;
        private int topPic, themeColor;
        private ExceptionHandler exceptionHandler;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public Builder setTopPic(int topPic) {
            this.topPic = topPic;
            return this;
        }

        public Builder setThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public Builder handleException(ExceptionHandler exceptionHandler) {
            this.exceptionHandler = exceptionHandler;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
