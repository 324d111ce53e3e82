/*
 * Bottom dialog showing a caller-supplied array of names in a NumberPickerView. onValueChange
 * tracks the current name, and a confirm click passes it to an OnStateChangeNameListener. It uses
 * the same dialog_medical layout and cancel/confirm flow as the month picker, but holds only
 * strings, with no parallel data.
 */
package com.ralvolor.business.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.library.basemodule.dialog.BaseBottomDialog;
import com.library.basemodule.listener.OnStateChangeNameListener;
import com.library.basemodule.util.LogUtils;
import com.library.basemodule.util.ObjectUtils;
import com.library.basemodule.widget.NumberPickerView;
import com.ralvolor.business.R;

public class ChooseNameDialog extends BaseBottomDialog implements NumberPickerView.OnValueChangeListener {


    NumberPickerView numberPicker;
    TextView tvCancel;
    TextView tvTitle;
    TextView tvConfirm;
    private String[] mNameList;
    private String title;
    private String mName;
    private OnStateChangeNameListener mOnStateChangeNameListener;


    public void setOnStateChangeNameListener(OnStateChangeNameListener onStateChangeNameListener) {
        mOnStateChangeNameListener = onStateChangeNameListener;
    }

    public ChooseNameDialog(Context context, String title, String[] mNameList) {
        super(context);
        this.mNameList = mNameList;
        this.title = title;

    }
    /**
     * Zero, the value left by the three-argument constructor, means initData keeps the picker's
     * own visible-row count.
     */
    private int showCount;
    public ChooseNameDialog(Context context, String title, String[] mNameList, int showCount) {
        super(context);
        this.mNameList = mNameList;
        this.title = title;
        this.showCount = showCount;
    }

    @Override
    protected void initData() {
        if (showCount>0){
            numberPicker.setShowCount(showCount);
        }
        tvTitle.setText(title);
        numberPicker.setOnValueChangedListener(this);
        numberPicker.refreshByNewDisplayedValues(
                mNameList);
        // Defaults to the first name so confirming without scrolling still reports a value.
        // mNameList must be non-null and non-empty here, or this line throws.
        mName = mNameList[0];
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_medical;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // Closes first, then notifies only when a listener was set.
                dismiss();
                if (ObjectUtils.isNotEmpty(mOnStateChangeNameListener)) {
                    mOnStateChangeNameListener.onStateChangeName(mName);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
        // newVal indexes the same array passed to refreshByNewDisplayedValues, so it maps straight
        // to the shown name.
        mName = mNameList[newVal];
        LogUtils.e(mNameList[newVal]);
    }
}
