/*
 * Submits organization authentication data, either as a first submission or as an update, and
 * reports the result to the view. Each method passes the caller's map of objects unchanged to its
 * own API call, applies RxHelper.ioMain() and subscribes a BaseObserver built from the activity
 * alone.
 */
package com.ralvolor.business.mvp.presenter;

import android.app.Activity;

import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.mvp.BasePresenter;
import com.library.basemodule.net.RxHelper;
import com.ralvolor.business.mvp.contract.OrganizationRegisterContract;
import com.ralvolor.business.net.AppHttpUtils;
import com.ralvolor.business.net.BaseObserver;

import java.util.HashMap;

public class OrganizationRegisterPresenter extends BasePresenter<OrganizationRegisterContract.View> implements OrganizationRegisterContract.Presenter {

    public OrganizationRegisterPresenter(OrganizationRegisterContract.View view, Activity activity) {
        super(view, activity);
    }

    @Override
    public void authOrganization(HashMap<String, Object> map) {
        // userAuth handles the first submission, and authUpdate below sends the same kind of map.
        AppHttpUtils.getApiService().userAuth(map)
                .compose(RxHelper.ioMain())
                .subscribe(new BaseObserver<BaseEntity>(activityRef.get()) {
                    @Override
                    public void onSuccess(BaseEntity baseEntity) {
                        getView().authSuccess(baseEntity);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        getView().loadFailure(code, msg, "/manage/user/auth/submit");
                    }
                });
    }

    /**
     * The update path reports through the same authSuccess callback and the same
     * /manage/user/auth/submit failure tag as the first submission, so the view handles both
     * outcomes identically.
     */
    @Override
    public void authOrganizationUpdate(HashMap<String, Object> map) {
        AppHttpUtils.getApiService().authUpdate(map)
                .compose(RxHelper.ioMain())
                .subscribe(new BaseObserver<BaseEntity>(activityRef.get()) {
                    @Override
                    public void onSuccess(BaseEntity baseEntity) {
                        getView().authSuccess(baseEntity);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        getView().loadFailure(code, msg, "/manage/user/auth/submit");
                    }
                });
    }
}
