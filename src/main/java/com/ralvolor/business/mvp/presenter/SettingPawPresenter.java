/*
 * Resets a user's password from a caller-built map and passes the raw BaseEntity to the view. The
 * map goes unchanged to resetPassword. Failures are tagged with the forget-password reset path, so
 * the view's shared loadFailure can tell this request apart.
 */
package com.ralvolor.business.mvp.presenter;

import android.app.Activity;

import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.mvp.BasePresenter;
import com.library.basemodule.net.RxHelper;
import com.ralvolor.business.mvp.contract.SettingPawContract;
import com.ralvolor.business.net.AppHttpUtils;
import com.ralvolor.business.net.BaseObserver;

import java.util.HashMap;

public class SettingPawPresenter extends BasePresenter<SettingPawContract.View> implements SettingPawContract.Presenter {

    public SettingPawPresenter(SettingPawContract.View view, Activity activity) {
        super(view, activity);
    }


    /**
     * Nothing here adds or encrypts fields; the caller's map is sent as it is.
     */
    @Override
    public void resetPassword(HashMap<String, String> map) {
        AppHttpUtils.getApiService()
                .resetPassword(map)
                .compose(RxHelper.ioMain())
                .subscribe(new BaseObserver<BaseEntity>(activityRef.get()) {
                    @Override
                    public void onSuccess(BaseEntity baseEntity) {
                        getView().resetPasswordSuccess(baseEntity);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        getView().loadFailure(code, msg, "/manage/user/forgetPassword/reset");
                    }
                });
    }
}
