/*
 * Logs a user in with a password form and passes the unwrapped UserEntity to the view. The
 * caller's map goes unchanged to loginPaw. On success baseEntity.getData() is forwarded to
 * loginSuccess, and failures are tagged with the login request path for the view's shared
 * loadFailure.
 */
package com.ralvolor.business.mvp.presenter;

import android.app.Activity;

import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.mvp.BasePresenter;
import com.library.basemodule.net.RxHelper;
import com.ralvolor.business.entity.UserEntity;
import com.ralvolor.business.mvp.contract.LoginPawContract;
import com.ralvolor.business.net.AppHttpUtils;
import com.ralvolor.business.net.BaseObserver;

import java.util.HashMap;

public class LoginPawPresenter extends BasePresenter<LoginPawContract.View> implements LoginPawContract.Presenter {

    public LoginPawPresenter(LoginPawContract.View view, Activity activity) {
        super(view, activity);
    }

    @Override
    public void LoginPaw(HashMap<String, String> map) {
        AppHttpUtils.getApiService()
                .loginPaw(map)
                .compose(RxHelper.ioMain())
                .subscribe(new BaseObserver<BaseEntity<UserEntity>>(activityRef.get()) {
                    @Override
                    public void onSuccess(BaseEntity<UserEntity> baseEntity) {
                        // loginSuccess receives whatever getData() returns, even a null value; no
                        // check is made here before forwarding it.
                        getView().loginSuccess(baseEntity.getData());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        getView().loadFailure(code, msg, "/manage/user/login");
                    }
                });
    }
}
