/*
 * Binds an OrderConsumeContract view and its activity to the base presenter and defines no
 * requests beyond the constructor.
 */
package com.ralvolor.business.mvp.presenter;

import android.app.Activity;

import com.library.basemodule.mvp.BasePresenter;
import com.ralvolor.business.mvp.contract.OrderConsumeContract;

public class OrderConsumePresenter extends BasePresenter<OrderConsumeContract.View> implements OrderConsumeContract.Presenter {

    public OrderConsumePresenter(OrderConsumeContract.View view, Activity activity) {
        super(view, activity);
    }
}
