/*
 * Loads authentication info from one of three endpoints and hands it to the view, and links a
 * doctor to a review, then broadcasts a page refresh. Each method builds a request from the API
 * service and moves it to the I/O thread and back to the main thread through RxHelper.ioMain(). It
 * then subscribes an anonymous BaseObserver whose callbacks forward to the shared view. authNet,
 * authRecordDetail and doctorInfo all end in the same authSuccess callback, so only the path
 * passed to loadFailure tells their failures apart. No state is kept between calls.
 */
package com.ralvolor.business.mvp.presenter;

import android.app.Activity;

import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.mvp.BasePresenter;
import com.library.basemodule.net.RxHelper;
import com.ralvolor.business.entity.AuthInfoEntity;
import com.ralvolor.business.constants.EventConstants;
import com.ralvolor.business.event.EventEntity;
import com.ralvolor.business.mvp.contract.StatusOrganizationRegisterContract;
import com.ralvolor.business.net.AppHttpUtils;
import com.ralvolor.business.net.BaseObserver;

import org.greenrobot.eventbus.EventBus;

public class StatusAuthPresenter extends BasePresenter<StatusOrganizationRegisterContract.View> implements StatusOrganizationRegisterContract.Presenter {
    public StatusAuthPresenter(StatusOrganizationRegisterContract.View view, Activity activity) {
        super(view, activity);
    }

    @Override
    public void authNet() {
        // No id is sent here, unlike authRecordDetail and doctorInfo, so this request carries no
        // argument of its own.
        AppHttpUtils.getApiService().authInfo().compose(RxHelper.ioMain())
                .subscribe(new BaseObserver<BaseEntity<AuthInfoEntity>>(activityRef.get(), getView(), true) {
                    @Override
                    public void onSuccess(BaseEntity<AuthInfoEntity> o) {
                        getView().authSuccess(o.getData());
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // The endpoint path is passed so the view can tell which request failed,
                        // even though all three auth loaders share authSuccess on success.
                        getView().loadFailure(code, message, "/manage/user/auth/info");
                    }
                });

    }

    @Override
    public void authRecordDetail(int recordsId) {
        AppHttpUtils.getApiService().authUpdateRecordDetail(recordsId).compose(RxHelper.ioMain())
                .subscribe(new BaseObserver<BaseEntity<AuthInfoEntity>>(activityRef.get(), getView(), true) {
                    @Override
                    public void onSuccess(BaseEntity<AuthInfoEntity> o) {
                        getView().authSuccess(o.getData());
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        getView().loadFailure(code, message, "/manage/user/auth/update/record/detail");
                    }
                });

    }

    @Override
    public void relevanceDoctor(int reviewId, int type) {
        AppHttpUtils.getApiService().relevanceDoctor(reviewId, type).compose(RxHelper.ioMain())
                .subscribe(new BaseObserver<BaseEntity>(activityRef.get()) {
                    @Override
                    public void onSuccess(BaseEntity o) {
                        getView().relevanceSuccess(o);
                        // The refresh event follows the view callback and is posted on failure as
                        // well, so subscribers to SYNC_WEB_REFRESHPAGE reload whatever the
                        // outcome.
                        EventBus.getDefault().post(new EventEntity(EventConstants.SYNC_WEB_REFRESHPAGE));
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        getView().loadFailure(code, message, "/manage/user/join/hospital");
                        EventBus.getDefault().post(new EventEntity(EventConstants.SYNC_WEB_REFRESHPAGE));
                    }
                });
    }

    @Override
    public void doctorInfo(int userId) {
        AppHttpUtils.getApiService().doctorInfo(userId).compose(RxHelper.ioMain())
                .subscribe(new BaseObserver<BaseEntity<AuthInfoEntity>>(activityRef.get(), getView(), true) {
                    @Override
                    public void onSuccess(BaseEntity<AuthInfoEntity> o) {
                        // A doctor's info reaches the view as the same AuthInfoEntity through
                        // authSuccess, so the view handles it exactly like the user's own auth
                        // info.
                        getView().authSuccess(o.getData());
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        getView().loadFailure(code, message, "/manage/user/my/doctor/info");
                    }
                });
    }
}
