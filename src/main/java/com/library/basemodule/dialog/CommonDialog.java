/*
 * Two-button dialog whose views are looked up in the constructor, so the setters work before show.
 * Cancel only dismisses; confirm dismisses and then calls the stored listener with this dialog and
 * the clicked view. Subclasses use the protected title and cancel views to change the layout.
 */
package com.library.basemodule.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.library.basemodule.R;
import com.library.basemodule.listener.OnConfirmClickListener;

/**
 * 功能描述：提示 + 取消/确认两个按钮；取消关闭，确认先关闭再回调
 */
public class CommonDialog extends Dialog {

    protected final TextView mTvTitle;
    private final TextView mTvMessage;
    protected final TextView mTvCancel;
    private final TextView mTvConfirm;
    private OnConfirmClickListener mOnConfirmClickListener;

    public CommonDialog(Context context) {
        super(context, R.style.CommonDialog);
        // The content is set here rather than in onCreate, so the findViewById calls below already
        // return the views during construction.
        setContentView(R.layout.dialog_common);
        mTvTitle = findViewById(R.id.tv_dialog_title);
        mTvMessage = findViewById(R.id.tv_dialog_message);
        mTvCancel = findViewById(R.id.tv_dialog_cancel);
        mTvConfirm = findViewById(R.id.tv_dialog_confirm);
        mTvCancel.setOnClickListener(v -> dismiss());
        mTvConfirm.setOnClickListener(v -> {
            dismiss();
            // The listener is read at click time, so it may be set or replaced after construction.
            if (mOnConfirmClickListener != null) mOnConfirmClickListener.onConfirmClick(this, v);
        });
    }

    public CommonDialog setMessage(String message) {
        mTvMessage.setText(message);
        return this;
    }

    public CommonDialog setCancel(String cancel) {
        mTvCancel.setText(cancel);
        return this;
    }

    public CommonDialog setConfirm(String confirm) {
        mTvConfirm.setText(confirm);
        return this;
    }

    /**
     * Passing null removes the callback, and confirm then only dismisses.
     */
    public CommonDialog setOnConfirmClickListener(OnConfirmClickListener listener) {
        mOnConfirmClickListener = listener;
        return this;
    }
}
