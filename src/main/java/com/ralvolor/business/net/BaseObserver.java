/*
 * Turns an RxJava Observer into an onSuccess/onFailure pair for request results. onSubscribe may
 * show a loading dialog, and onNext splits BaseEntity results by isOk. onError maps exceptions to
 * numeric codes. Every failure goes through fail, so the toast and onFailure always receive the
 * same message. The dialog is hidden by whichever of onComplete or onError ends the stream.
 */
package com.ralvolor.business.net;

import android.app.Activity;

import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.mvp.IView;
import com.library.basemodule.util.ToastUtils;
import com.ralvolor.business.ui.dialog.LoadingDialog;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * 功能描述：请求回调。code 不是 200 的 BaseEntity、HTTP 错误、网络错误都走 onFailure(code, message)；
 * 按参数显示加载框、提示失败信息
 */
public abstract class BaseObserver<T> implements Observer<T> {

    private final Activity activity;
    private final boolean showLoading;
    private final boolean showToast;
    /**
     * Set only when onSubscribe actually showed a dialog, and cleared again by hideLoading.
     */
    private LoadingDialog loading;

    public BaseObserver(Activity activity) {
        this(activity, true, true);
    }

    /**
     * @param showLoading 是否显示加载框
     * @param showToast   失败时是否提示
     */
    public BaseObserver(Activity activity, boolean showLoading, boolean showToast) {
        this.activity = activity;
        this.showLoading = showLoading;
        this.showToast = showToast;
    }

    /**
     * 页面自己显示加载状态（PageLayout），不再弹加载框
     */
    public BaseObserver(Activity activity, IView view, boolean showToast) {
        // Always passes showLoading as false, so this constructor never creates a LoadingDialog.
        this(activity, false, showToast);
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(int code, String message);

    @Override
    public void onSubscribe(Disposable d) {
        // Skips the dialog when there is no activity or the activity is finishing, so no window is
        // shown over a page that is going away.
        if (showLoading && activity != null && !activity.isFinishing()) {
            loading = new LoadingDialog(activity);
            loading.show();
        }
    }

    @Override
    public void onNext(T t) {
        // Values that are not a BaseEntity always count as success. A BaseEntity with isOk false
        // goes to onFailure with its own code and msg, and onSuccess is not called for it.
        if (t instanceof BaseEntity && !((BaseEntity) t).isOk()) {
            fail(((BaseEntity) t).getCode(), ((BaseEntity) t).getMsg());
        } else {
            onSuccess(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
        // Failure codes are the HTTP status for HttpException, -1 for IOException such as a lost
        // connection or a timeout, and -2 for anything else. For example, a 500 response gives
        // code 500 and the message "服务器异常(500)".
        if (e instanceof HttpException) {
            fail(((HttpException) e).code(), "服务器异常(" + ((HttpException) e).code() + ")");
        } else if (e instanceof IOException) {
            fail(-1, "网络连接失败，请检查网络");
        } else {
            fail(-2, "数据异常");
        }
    }

    @Override
    public void onComplete() {
        hideLoading();
    }

    /**
     * The toast comes first and the subclass's onFailure second, both with the same code and
     * message.
     */
    private void fail(int code, String message) {
        if (showToast) ToastUtils.showShort(message);
        onFailure(code, message);
    }

    private void hideLoading() {
        // The isShowing check avoids dismissing a dialog a second time. Nulling the field makes
        // any later call do nothing.
        if (loading != null && loading.isShowing()) loading.dismiss();
        loading = null;
    }
}
