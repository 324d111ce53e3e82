/*
 * Base for dialogs shown at the bottom of the screen. Subclasses supply a layout id and an
 * initData step. onCreate sets the content, pins the window to the bottom at full width and
 * wrapped height, binds views with ButterKnife and then runs initData.
 */
package com.library.basemodule.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.library.basemodule.R;

import butterknife.ButterKnife;

/**
 * 功能描述：底部弹窗基类。布局、绑定和 initData 在第一次 show 时进行（子类构造里赋的字段此时已就绪），
 * 同一实例再次 show 不重复初始化
 */
public abstract class BaseBottomDialog extends Dialog {

    public BaseBottomDialog(Context context) {
        super(context, R.style.BottomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before ButterKnife.bind, so that the bound ids exist in the
        // window.
        setContentView(getLayoutId());
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);
        // Runs after binding, so subclasses can use their bound fields here.
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initData();
}
