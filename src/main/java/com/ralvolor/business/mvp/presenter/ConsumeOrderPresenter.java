/*
 * Handles two order requests: consuming an order with a code, and fetching an order's details.
 * Both go through the API service with RxHelper.ioMain() and report back to the view. The detail
 * call unwraps the response to its OrderDetailEntity with getData before handing it over, while
 * consumption passes the whole BaseEntity.
 */
package com.ralvolor.business.mvp.presenter;

import android.app.Activity;

import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.mvp.BasePresenter;
import com.library.basemodule.net.RxHelper;
import com.ralvolor.business.entity.OrderDetailEntity;
import com.ralvolor.business.mvp.contract.ConsumeOrderContract;
import com.ralvolor.business.net.AppHttpUtils;
import com.ralvolor.business.net.BaseObserver;

public class ConsumeOrderPresenter extends BasePresenter<ConsumeOrderContract.View> implements ConsumeOrderContract.Presenter {
    public ConsumeOrderPresenter(ConsumeOrderContract.View view, Activity activity) {
        super(view, activity);
    }

    @Override
    public void ConsumeOrder(String orderId, String consumeCode) {
        AppHttpUtils.getApiService().consumeOrder(orderId, consumeCode)
                .compose(RxHelper.ioMain())
                .subscribe(new BaseObserver<BaseEntity>(activityRef.get()) {
                    @Override
                    public void onSuccess(BaseEntity result) {
                        // Success gets no route tag, while the failure callback below reports
                        // "/manage/order/consumeOrder", so only failures of the two calls are told
                        // apart by tag.
                        ConsumeOrderPresenter.this.getView().ConsumeOrderSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        ConsumeOrderPresenter.this.getView().loadFailure(code, message, "/manage/order/consumeOrder");
                    }
                });
    }

    @Override
    public void getOrderDetail(String orderId) {
        AppHttpUtils.getApiService().getOrderDetail(orderId)
                .compose(RxHelper.ioMain())
                .subscribe(new BaseObserver<BaseEntity<OrderDetailEntity>>(activityRef.get(), false, true) {
                    @Override
                    public void onSuccess(BaseEntity<OrderDetailEntity> result) {
                        ConsumeOrderPresenter.this.getView().OrderDetailSuccess(result.getData());
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        ConsumeOrderPresenter.this.getView().loadFailure(code, message, "/manage/order/detail");
                    }
                });
    }
}
