/*
 * Modal progress dialog using the ProgressDialog style and the dialog_loading layout. The isClear
 * flag, given at construction, decides in onCreate whether the user can cancel it.
 */
package com.ralvolor.business.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.ralvolor.business.R;

public class LoadingDialog extends Dialog {
    private boolean isClear;

    public LoadingDialog(Context context) {
        super(context, R.style.ProgressDialog);
    }

    public LoadingDialog(Context context, boolean isClear) {
        super(context, R.style.ProgressDialog);
        this.isClear = isClear;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        // With the one-argument constructor, isClear stays false, so neither the back key nor an
        // outside tap can cancel the dialog.
        this.setCancelable(isClear);
    }


}
