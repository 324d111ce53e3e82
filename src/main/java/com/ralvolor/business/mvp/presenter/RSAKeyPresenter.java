/*
 * Requests an RSA key for a caller-supplied uuid and passes the whole BaseEntity to
 * getRasKeySuccess. SendSMSPresenter makes its own key request and sends that same uuid with its
 * encrypted body, so a caller of this presenter needs to keep the uuid it passed in.
 */
package com.ralvolor.business.mvp.presenter;

import android.app.Activity;

import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.mvp.BasePresenter;
import com.library.basemodule.net.RxHelper;
import com.ralvolor.business.mvp.contract.RSAKeyContract;
import com.ralvolor.business.net.AppHttpUtils;
import com.ralvolor.business.net.BaseObserver;

public class RSAKeyPresenter extends BasePresenter<RSAKeyContract.View> implements RSAKeyContract.Presenter {

    public RSAKeyPresenter(RSAKeyContract.View view, Activity activity) {
        super(view, activity);
    }

    @Override
    public void getRasKey(String uuid) {
        AppHttpUtils.getApiService()
                .rsaKey(uuid)
                .compose(RxHelper.ioMain())
                .subscribe(new BaseObserver<BaseEntity>(activityRef.get()) {
                    @Override
                    public void onSuccess(BaseEntity baseEntity) {
                        getView().getRasKeySuccess(baseEntity);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Failures are tagged with the key request path.
                        getView().loadFailure(code, msg, "/manage/common/rsa/key");
                    }
                });
    }
}
