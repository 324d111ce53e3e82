/*
 * Loads user data from getUserData, which takes no arguments, and passes the unwrapped
 * UserDataEntity to the view. The request goes through the API service with the RxHelper.ioMain()
 * transformer, and results arrive through one BaseObserver callback pair.
 */
package com.ralvolor.business.mvp.presenter;

import android.app.Activity;

import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.mvp.BasePresenter;
import com.library.basemodule.net.RxHelper;
import com.ralvolor.business.entity.UserDataEntity;
import com.ralvolor.business.mvp.contract.GetUserDataContract;
import com.ralvolor.business.net.AppHttpUtils;
import com.ralvolor.business.net.BaseObserver;

public class GetUserDataPresenter extends BasePresenter<GetUserDataContract.View> implements GetUserDataContract.Presenter {

    public GetUserDataPresenter(GetUserDataContract.View view, Activity activity) {
        super(view, activity);
    }

    @Override
    public void getData() {
        AppHttpUtils.getApiService()
                .getUserData()
                .compose(RxHelper.ioMain())
                .subscribe(new BaseObserver<BaseEntity<UserDataEntity>>(activityRef.get(), getView(), true) {
                    @Override
                    public void onSuccess(BaseEntity<UserDataEntity> userDataEntity) {
                        getView().getDataSuccess(userDataEntity.getData());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Failures carry an empty tag rather than a request path.
                        getView().loadFailure(code, msg, "");
                    }
                });
    }
}
