/*
 * Sends setting, deletion, cover and paging requests for hospital environment entries to the API
 * service and reports each outcome to the view. Each method gets the service from AppHttpUtils,
 * applies the RxHelper.ioMain() transformer and subscribes a BaseObserver whose callbacks forward
 * to the view. The three write operations share envSuccess and pass their request path as a tag so
 * the view can tell which one finished. Failures go to loadFailure with the same kind of tag.
 */
package com.ralvolor.business.mvp.presenter;

import android.app.Activity;

import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.mvp.BasePresenter;
import com.library.basemodule.net.RxHelper;
import com.ralvolor.business.entity.UserDataEntity;
import com.ralvolor.business.mvp.contract.EVNDataContract;
import com.ralvolor.business.net.AppHttpUtils;
import com.ralvolor.business.net.BaseObserver;

import java.util.List;

public class EVNDataPresenter extends BasePresenter<EVNDataContract.View> implements EVNDataContract.Presenter {

    public EVNDataPresenter(EVNDataContract.View view, Activity activity) {
        super(view, activity);
    }

    /**
     * The url is passed to settingENV unchanged, and on success the view gets the whole BaseEntity
     * rather than its data.
     */
    @Override
    public void envSetting(String url) {
        AppHttpUtils.getApiService()
                .settingENV(url)
                .compose(RxHelper.ioMain())
                .subscribe(new BaseObserver<BaseEntity>(activityRef.get()) {
                    @Override
                    public void onSuccess(BaseEntity baseEntity) {
                        getView().envSuccess(baseEntity, "/manage/user/hospital/env/setting");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        getView().loadFailure(code, msg, "/manage/user/hospital/env/setting");
                    }
                });
    }

    @Override
    public void envDelete(int envId) {
        AppHttpUtils.getApiService()
                .deleteENV(envId)
                .compose(RxHelper.ioMain())
                .subscribe(new BaseObserver<BaseEntity>(activityRef.get()) {
                    @Override
                    public void onSuccess(BaseEntity baseEntity) {
                        getView().envSuccess(baseEntity, "/manage/user/hospital/env/delete");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        getView().loadFailure(code, msg, "/manage/user/hospital/env/delete");
                    }
                });
    }

    @Override
    public void envCover(int id, int status) {
        AppHttpUtils.getApiService()
                .coverENV(id, status)
                .compose(RxHelper.ioMain())
                .subscribe(new BaseObserver<BaseEntity>(activityRef.get(), true, false) {
                    @Override
                    public void onSuccess(BaseEntity baseEntity) {
                        getView().envSuccess(baseEntity, "/manage/user/hospital/env/cover");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        getView().loadFailure(code, msg, "/manage/user/hospital/env/cover");
                    }
                });
    }

    @Override
    public void evnList(int page) {
        // The page size is fixed at 20, so evnList(3) asks getListENV for page 3 with size 20, and
        // callers choose only the page.
        AppHttpUtils.getApiService()
                .getListENV(page, 20)
                .compose(RxHelper.ioMain())
                .subscribe(new BaseObserver<BaseEntity<List<UserDataEntity.EnvListBean>>>(activityRef.get()) {
                    @Override
                    public void onSuccess(BaseEntity<List<UserDataEntity.EnvListBean>> baseEntity) {
                        // Only the list from getData() reaches the view, not the BaseEntity
                        // wrapper around it.
                        getView().envListSuccess(baseEntity.getData());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        getView().loadFailure(code, msg, "/manage/user/hospital/env/list");
                    }
                });
    }
}
