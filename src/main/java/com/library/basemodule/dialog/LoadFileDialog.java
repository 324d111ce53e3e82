/*
 * Blocking progress dialog: setCancelable(false) stops the back key from closing it, so its owner
 * must call dismiss.
 */
package com.library.basemodule.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.library.basemodule.R;

/**
 * 功能描述：上传中的进度弹窗，上传完成前不可取消
 */
public class LoadFileDialog extends Dialog {

    public LoadFileDialog(Activity activity) {
        super(activity, R.style.CommonDialog);
        setContentView(R.layout.dialog_load_file);
        setCancelable(false);
    }
}
