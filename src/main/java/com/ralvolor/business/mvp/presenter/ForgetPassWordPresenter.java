/*
 * Submits the forgotten-password verification code form to the API service and hands the result to
 * its view. verifyCode passes the caller's map through unchanged and forwards the whole BaseEntity
 * on success. Failures are tagged with the verify-code request path so the view's shared
 * loadFailure can tell this request apart.
 */
package com.ralvolor.business.mvp.presenter;

import android.app.Activity;

import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.mvp.BasePresenter;
import com.library.basemodule.net.RxHelper;
import com.ralvolor.business.mvp.contract.ForgetPassWordContract;
import com.ralvolor.business.net.AppHttpUtils;
import com.ralvolor.business.net.BaseObserver;

import java.util.HashMap;

public class ForgetPassWordPresenter extends BasePresenter<ForgetPassWordContract.View> implements ForgetPassWordContract.Presenter {

    public ForgetPassWordPresenter(ForgetPassWordContract.View view, Activity activity) {
        super(view, activity);
    }

    /**
     * Nothing here adds or checks keys, so the caller must fill the map as the server expects.
     */
    @Override
    public void verifyCode(HashMap<String, String> map) {
        AppHttpUtils.getApiService()
                .verifyCodeForgetPassword(map)
                .compose(RxHelper.ioMain())
                .subscribe(new BaseObserver<BaseEntity>(activityRef.get()) {
                    @Override
                    public void onSuccess(BaseEntity baseEntity) {
                        getView().verifyCodeSuccess(baseEntity);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        getView().loadFailure(code, msg, "/manage/user/forgetPassword/verifyCode");
                    }
                });
    }
}
