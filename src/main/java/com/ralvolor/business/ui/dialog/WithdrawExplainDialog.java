/*
 * Shows the withdrawal explanation layout in the DialogHint style with a single button that only
 * dismisses it. setCancel relabels that button and returns the dialog, so it can be chained before
 * show().
 */
package com.ralvolor.business.ui.dialog;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.widget.TextView;

import com.library.basemodule.util.ObjectUtils;
import com.ralvolor.business.R;

/**
 * @description : 提现说明弹窗
 */
public class WithdrawExplainDialog extends AppCompatDialog implements View.OnClickListener {

    private TextView mBtnCancel;

    public WithdrawExplainDialog(Context context) {
        super(context, R.style.DialogHint);
        init();
    }

    /**
     * init runs in the constructor, so the button is already looked up when this is called; the
     * check skips relabelling only if the layout has no such view.
     */
    public WithdrawExplainDialog setCancel(String msg) {
        if (ObjectUtils.isNotEmpty(mBtnCancel)) {
            mBtnCancel.setText(msg);
        }
        return this;
    }


    private void init() {
        setContentView(R.layout.dialog_withdraw_explain);
        mBtnCancel = findViewById(R.id.btn_cancel);
        mBtnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }
}
