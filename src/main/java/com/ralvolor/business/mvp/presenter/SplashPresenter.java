/*
 * Binds a SplashContract view and its activity to the base presenter and adds no requests beyond
 * the constructor.
 */
package com.ralvolor.business.mvp.presenter;

import android.app.Activity;

import com.library.basemodule.mvp.BasePresenter;
import com.ralvolor.business.mvp.contract.SplashContract;

public class SplashPresenter extends BasePresenter<SplashContract.View> implements SplashContract.Presenter {

    public SplashPresenter(SplashContract.View view, Activity activity) {
        super(view, activity);
    }
}
