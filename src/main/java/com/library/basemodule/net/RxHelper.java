/*
 * Transformers for compose(). ioMain subscribes upstream on the io scheduler and delivers results
 * on the Android main thread. rxSchedulerHelper returns the same transformer.
 */
package com.library.basemodule.net;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 功能描述：线程切换，io 线程请求，主线程回调
 */
public final class RxHelper {

    private RxHelper() {
    }

    public static <T> ObservableTransformer<T, T> ioMain() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> rxSchedulerHelper() {
        return ioMain();
    }
}
