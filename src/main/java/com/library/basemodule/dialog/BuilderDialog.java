/*
 * Collects an optional title, message, cancel text and confirm listener in a Builder. build then
 * creates a CommonDialog subclass and applies only the values that were set, leaving the layout's
 * defaults for the rest.
 */
package com.library.basemodule.dialog;

import android.content.Context;
import android.view.View;

import com.library.basemodule.listener.OnConfirmClickListener;

/**
 * 功能描述：由 Builder 组装的带标题确认弹窗
 */
public class BuilderDialog extends CommonDialog {

    public BuilderDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private String titleStr;
        private String msgStr;
        private String cancelStr;
        private OnConfirmClickListener listener;

        public Builder setTitleStr(String titleStr) {
            this.titleStr = titleStr;
            return this;
        }

        public Builder setMsgStr(String msgStr) {
            this.msgStr = msgStr;
            return this;
        }

        public Builder setCancelStr(String cancelStr) {
            this.cancelStr = cancelStr;
            return this;
        }

        public Builder setOnConfirmClickListener(OnConfirmClickListener listener) {
            this.listener = listener;
            return this;
        }

        public BuilderDialog build(Context context) {
            // Each build creates a new dialog, so one Builder can produce several dialogs with the
            // same settings.
            BuilderDialog dialog = new BuilderDialog(context);
            if (titleStr != null) {
                // The title view is made visible only here, so a dialog built without a title
                // keeps whatever visibility its layout gives it.
                dialog.mTvTitle.setText(titleStr);
                dialog.mTvTitle.setVisibility(View.VISIBLE);
            }
            if (msgStr != null) dialog.setMessage(msgStr);
            if (cancelStr != null) dialog.setCancel(cancelStr);
            // Set even when null; with no listener, confirm just dismisses.
            dialog.setOnConfirmClickListener(listener);
            return dialog;
        }
    }
}
