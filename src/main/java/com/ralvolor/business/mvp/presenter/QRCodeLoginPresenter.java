package com.ralvolor.business.mvp.presenter;

import android.app.Activity;

import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.mvp.BasePresenter;
import com.library.basemodule.net.RxHelper;
import com.ralvolor.business.mvp.contract.QRCodeLoginContract;
import com.ralvolor.business.net.AppHttpUtils;
import com.ralvolor.business.net.BaseObserver;

/**
 * Confirms a QR-code login for the given identifier and reports the result to the view.
 */
public class QRCodeLoginPresenter extends BasePresenter<QRCodeLoginContract.View> implements QRCodeLoginContract.Presenter {

    public QRCodeLoginPresenter(QRCodeLoginContract.View view, Activity activity) {
        super(view, activity);
    }

    @Override
    public void login(String identifier, String event) {
        // identifier and event are passed to qrLogin in that order. Both are String, so swapping
        // them still compiles.
        AppHttpUtils.getApiService().qrLogin(identifier, event)
                .compose(RxHelper.ioMain())
                .subscribe(new BaseObserver<BaseEntity>(activityRef.get()) {
                    @Override
                    public void onSuccess(BaseEntity baseEntity) {
                        getView().loginSuccess(baseEntity);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The failure is reported with an empty tag.
                        getView().loadFailure(code, msg, "");
                    }
                });
    }
}
