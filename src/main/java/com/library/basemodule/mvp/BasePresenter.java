/*
 * Holds the view strongly and the Activity only through a WeakReference, so the presenter does not
 * keep the Activity alive. activityRef.get() returns null once the Activity has been collected.
 */
package com.library.basemodule.mvp;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * 功能描述：MVP 的 Presenter 基类
 */
public class BasePresenter<V extends IView> {

    protected WeakReference<Activity> activityRef;
    private final V view;

    public BasePresenter(V view, Activity activity) {
        this.view = view;
        this.activityRef = new WeakReference<>(activity);
    }

    public V getView() {
        return view;
    }
}
