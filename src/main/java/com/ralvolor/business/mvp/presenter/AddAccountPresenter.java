/*
 * Sends four withdrawal-account requests to the API service: verifying a message code, saving an
 * account, deleting one and marking one default. Each method builds its call, applies
 * RxHelper.ioMain(), and subscribes a BaseObserver built from the current activity. Every outcome
 * goes to the same two view callbacks, accountSuccess and loadFailure, tagged with a route string
 * so the view can tell which request finished. The methods keep no state between calls, so they
 * can be called in any order.
 */
package com.ralvolor.business.mvp.presenter;

import android.app.Activity;

import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.mvp.BasePresenter;
import com.library.basemodule.net.RxHelper;
import com.ralvolor.business.mvp.contract.AddAccountContract;
import com.ralvolor.business.net.AppHttpUtils;
import com.ralvolor.business.net.BaseObserver;

import java.util.HashMap;

public class AddAccountPresenter extends BasePresenter<AddAccountContract.View> implements AddAccountContract.Presenter {
    public AddAccountPresenter(AddAccountContract.View view, Activity activity) {
        super(view, activity);
    }

    @Override
    public void verifyMsgCode(String code) {
        // The code string is not checked here; it goes straight to withDrawAccountMsg, whether it
        // is empty or not.
        AppHttpUtils.getApiService().withDrawAccountMsg(code)
                .compose(RxHelper.ioMain())
                .subscribe(new BaseObserver<BaseEntity>(activityRef.get()) {
                    @Override
                    public void onSuccess(BaseEntity result) {
                        // The route tag is the only thing separating this success from the save,
                        // delete and default successes, which all share accountSuccess.
                        AddAccountPresenter.this.getView().accountSuccess(result, "/manage/cash/account/verifyAddMsgCode");
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        AddAccountPresenter.this.getView().loadFailure(code, message, "/manage/cash/account/verifyAddMsgCode");
                    }
                });
    }

    @Override
    public void addAccount(HashMap<String, Object> map) {
        // The map is passed on untouched as the save request's fields; which keys it must hold is
        // set by the caller and the API service, not by this method.
        AppHttpUtils.getApiService().withDrawAccountSave(map)
                .compose(RxHelper.ioMain())
                .subscribe(new BaseObserver<BaseEntity>(activityRef.get()) {
                    @Override
                    public void onSuccess(BaseEntity result) {
                        AddAccountPresenter.this.getView().accountSuccess(result, "/manage/cash/account/save");
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        AddAccountPresenter.this.getView().loadFailure(code, message, "/manage/cash/account/save");
                    }
                });
    }

    @Override
    public void deleteAccount(int id) {
        // Delete and default both take only the account id and differ from each other just in the
        // API method they call and the route tag they report.
        AppHttpUtils.getApiService().withDrawAccountDelete(id)
                .compose(RxHelper.ioMain())
                .subscribe(new BaseObserver<BaseEntity>(activityRef.get()) {
                    @Override
                    public void onSuccess(BaseEntity result) {
                        AddAccountPresenter.this.getView().accountSuccess(result, "/manage/cash/account/delete");
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        AddAccountPresenter.this.getView().loadFailure(code, message, "/manage/cash/account/delete");
                    }
                });
    }

    @Override
    public void defaultAccount(int id) {
        AppHttpUtils.getApiService().withDrawAccountDefault(id)
                .compose(RxHelper.ioMain())
                .subscribe(new BaseObserver<BaseEntity>(activityRef.get()) {
                    @Override
                    public void onSuccess(BaseEntity result) {
                        AddAccountPresenter.this.getView().accountSuccess(result, "/manage/cash/account/default");
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        AddAccountPresenter.this.getView().loadFailure(code, message, "/manage/cash/account/default");
                    }
                });
    }
}
