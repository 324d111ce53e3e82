/*
 * Bottom sheet offering camera, photo library or cancel. onViewClicked forwards the first two
 * choices to a SelectImageOrVideoListener and closes the dialog in each of the three cases. The
 * listener setter returns the dialog so it can be chained after construction.
 */
package com.ralvolor.business.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.library.basemodule.dialog.BaseBottomDialog;
import com.ralvolor.business.R;

public class ChoosePicDialog extends BaseBottomDialog {
    TextView tvSelectCamera;
    TextView tvSelectPhoto;
    TextView tvCancel;

    private SelectImageOrVideoListener selectImageOrVideoListener;

    public ChoosePicDialog setSelectImageOrVideoListener(SelectImageOrVideoListener selectImageOrVideoListener) {
        this.selectImageOrVideoListener = selectImageOrVideoListener;
        return this;
    }

    public ChoosePicDialog(Context context) {
        super(context);
    }

    @Override
    protected void initData() {


    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_camera:
                // The listener is called before dismiss and is not null-checked, so it must be set
                // before camera or photo is tapped.
                selectImageOrVideoListener.onSelectCAMERA();
                dismiss();

                break;
            case R.id.tv_select_photo:
                selectImageOrVideoListener.onSelectPHOTO();
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_choose_pic_bottom;
    }

    public interface SelectImageOrVideoListener {
        /**
         * 相册选择照片
         */
        void onSelectPHOTO();

        /**
         * 相机拍摄
         */
        void onSelectCAMERA();
    }
}
