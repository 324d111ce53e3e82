/*
 * Wires an AcreageContract view and its activity into BasePresenter; the class adds no requests or
 * behavior of its own.
 */
package com.ralvolor.business.mvp.presenter;

import android.app.Activity;

import com.library.basemodule.mvp.BasePresenter;
import com.ralvolor.business.mvp.contract.AcreageContract;

public class AcreagePresenter extends BasePresenter<AcreageContract.View> implements AcreageContract.Presenter {
    public AcreagePresenter(AcreageContract.View view, Activity activity) {
        super(view, activity);
    }
}
