/*
 * Loads the withdrawal home summary in one request and forwards its data through dataSuccess. A
 * failure reaches loadFailure with the code, the message and an empty path. It takes no arguments
 * and keeps no state, so repeated calls simply issue fresh requests.
 */
package com.ralvolor.business.mvp.presenter;

import android.app.Activity;

import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.mvp.BasePresenter;
import com.library.basemodule.net.RxHelper;
import com.ralvolor.business.entity.WithDrawHomeEntity;
import com.ralvolor.business.mvp.contract.WithdrawHomeContract;
import com.ralvolor.business.net.AppHttpUtils;
import com.ralvolor.business.net.BaseObserver;

public class WithdrawHomePresenter extends BasePresenter<WithdrawHomeContract.View> implements WithdrawHomeContract.Presenter {
    public WithdrawHomePresenter(WithdrawHomeContract.View view, Activity activity) {
        super(view, activity);
    }

    @Override
    public void getWithDrawData() {
        AppHttpUtils.getApiService().getWithDrawHome()
                .compose(RxHelper.ioMain())
                .subscribe(new BaseObserver<BaseEntity<WithDrawHomeEntity>>(activityRef.get(),getView(),true) {
                    @Override
                    public void onSuccess(BaseEntity<WithDrawHomeEntity> o) {
                        getView().dataSuccess(o.getData());
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        getView().loadFailure(code,message,"");
                    }
                });
    }
}
