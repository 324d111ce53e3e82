/*
 * Single-button variant of CommonDialog: it hides cancel and relabels confirm.
 */
package com.library.basemodule.dialog;

import android.content.Context;
import android.view.View;

/**
 * 功能描述：只有一个“知道了”按钮的提示弹窗
 */
public class HintDialog extends CommonDialog {

    public HintDialog(Context context) {
        super(context);
        mTvCancel.setVisibility(View.GONE);
        setConfirm("知道了");
    }

    @Override
    public HintDialog setMessage(String message) {
        super.setMessage(message);
        return this;
    }
}
