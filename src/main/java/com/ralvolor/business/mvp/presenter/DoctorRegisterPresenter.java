/*
 * Submits doctor certification data, either as a first submission through userAuth or as an update
 * through authUpdate. Both take the caller's field map unchanged, subscribe the same way, and
 * report into the same authSuccess and loadFailure callbacks, so the view receives identical
 * results whichever path ran.
 */
package com.ralvolor.business.mvp.presenter;

import android.app.Activity;

import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.mvp.BasePresenter;
import com.library.basemodule.net.RxHelper;
import com.ralvolor.business.mvp.contract.DoctorRegisterContract;
import com.ralvolor.business.net.AppHttpUtils;
import com.ralvolor.business.net.BaseObserver;

import java.util.HashMap;

public class DoctorRegisterPresenter extends BasePresenter<DoctorRegisterContract.View> implements DoctorRegisterContract.Presenter {
    public DoctorRegisterPresenter(DoctorRegisterContract.View view, Activity activity) {
        super(view, activity);
    }

    @Override
    public void authDoctor(HashMap<String, Object> map) {
        // No check is made that the map holds any particular field; missing or empty entries are
        // sent as they are.
        AppHttpUtils.getApiService().userAuth(map)
                .compose(RxHelper.ioMain())
                .subscribe(new BaseObserver<BaseEntity>(activityRef.get()) {
                    @Override
                    public void onSuccess(BaseEntity result) {
                        DoctorRegisterPresenter.this.getView().authSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        DoctorRegisterPresenter.this.getView().loadFailure(code, message, "/manage/user/auth/submit");
                    }
                });
    }

    @Override
    public void authDoctorUpdate(HashMap<String, Object> map) {
        AppHttpUtils.getApiService().authUpdate(map)
                .compose(RxHelper.ioMain())
                .subscribe(new BaseObserver<BaseEntity>(activityRef.get()) {
                    @Override
                    public void onSuccess(BaseEntity result) {
                        DoctorRegisterPresenter.this.getView().authSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // The update path reuses the submit route tag and the authSuccess
                        // callback, so a view that branches on the tag treats an update failure
                        // exactly like a first-submission failure.
                        DoctorRegisterPresenter.this.getView().loadFailure(code, message, "/manage/user/auth/submit");
                    }
                });
    }
}
