/*
 * Registers a new user from a caller-built form map and passes the unwrapped UserEntity to the
 * view. The map goes unchanged to userRegister. Success forwards baseEntity.getData() to
 * registerSuccess, and failure reports with the register request path as its tag.
 */
package com.ralvolor.business.mvp.presenter;

import android.app.Activity;

import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.mvp.BasePresenter;
import com.library.basemodule.net.RxHelper;
import com.ralvolor.business.entity.UserEntity;
import com.ralvolor.business.mvp.contract.RegisterContract;
import com.ralvolor.business.net.AppHttpUtils;
import com.ralvolor.business.net.BaseObserver;

import java.util.HashMap;

public class RegisterPresenter extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter {

    public RegisterPresenter(RegisterContract.View view, Activity activity) {
        super(view, activity);
    }


    /**
     * The map is sent as given without checks, so the caller must fill every field the server
     * needs.
     */
    @Override
    public void register(HashMap<String, String> map) {
        AppHttpUtils.getApiService()
                .userRegister(map)
                .compose(RxHelper.ioMain())
                .subscribe(new BaseObserver<BaseEntity<UserEntity>>(activityRef.get()) {
                    @Override
                    public void onSuccess(BaseEntity<UserEntity> baseEntity) {
                        // Only the UserEntity reaches the view; the wrapper's other fields are not
                        // passed on.
                        getView().registerSuccess(baseEntity.getData());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        getView().loadFailure(code, msg, "/manage/user/register");
                    }
                });
    }
}
