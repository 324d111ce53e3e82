/*
 * Manages a doctor's good-at entries: loads the current list, deletes one by id, adds entries
 * given as one ids string, and loads selectable tags for a fixed category. Every call goes through
 * the API service with RxHelper.ioMain() and ends in one view callback. Delete and add share
 * goodAtDeleteOrAddSuccess and are told apart by their route tag, while list and tag results are
 * unwrapped with getData. No call here reloads the list after a delete or add; that is left to
 * whoever handles the callbacks.
 */
package com.ralvolor.business.mvp.presenter;

import android.app.Activity;

import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.mvp.BasePresenter;
import com.library.basemodule.net.RxHelper;
import com.ralvolor.business.entity.EntityTagList;
import com.ralvolor.business.entity.GoodAtEntity;
import com.ralvolor.business.mvp.contract.DoctorGoodATContract;
import com.ralvolor.business.net.AppHttpUtils;
import com.ralvolor.business.net.BaseObserver;

import java.util.List;

public class DoctorGoodATPresenter extends BasePresenter<DoctorGoodATContract.View> implements DoctorGoodATContract.Presenter {
    public DoctorGoodATPresenter(DoctorGoodATContract.View view, Activity activity) {
        super(view, activity);
    }

    @Override
    public void goodAtList() {
        AppHttpUtils.getApiService().listGoodAt()
                .compose(RxHelper.ioMain())
                .subscribe(new BaseObserver<BaseEntity<List<GoodAtEntity>>>(activityRef.get(), getView(), true) {
                    @Override
                    public void onSuccess(BaseEntity<List<GoodAtEntity>> result) {
                        DoctorGoodATPresenter.this.getView().goodAtListSuccess(result.getData());
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        DoctorGoodATPresenter.this.getView().loadFailure(code, message, "");
                    }
                });
    }

    @Override
    public void goodAtDelete(int id) {
        AppHttpUtils.getApiService().goodAtDelete(id)
                .compose(RxHelper.ioMain())
                .subscribe(new BaseObserver<BaseEntity>(activityRef.get(), false, true) {
                    @Override
                    public void onSuccess(BaseEntity result) {
                        DoctorGoodATPresenter.this.getView().goodAtDeleteOrAddSuccess(result, "/manage/user/doctor/goodAt/delete");
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        DoctorGoodATPresenter.this.getView().loadFailure(code, message, "");
                    }
                });
    }

    @Override
    public void goodAtAdd(String ids) {
        // The caller must already have formatted the ids into this one string; nothing here joins,
        // splits or checks it.
        AppHttpUtils.getApiService().goodAtAdd(ids)
                .compose(RxHelper.ioMain())
                .subscribe(new BaseObserver<BaseEntity>(activityRef.get(), false, true) {
                    @Override
                    public void onSuccess(BaseEntity result) {
                        DoctorGoodATPresenter.this.getView().goodAtDeleteOrAddSuccess(result, "/manage/user/doctor/goodAt/add");
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        DoctorGoodATPresenter.this.getView().loadFailure(code, message, "");
                    }
                });
    }

    @Override
    public void tagList() {
        // The tag category is a fixed literal, so every call fetches the same category; asking for
        // another means changing this line.
        AppHttpUtils.getApiService().tagList("医美项目")
                .compose(RxHelper.ioMain())
                .subscribe(new BaseObserver<BaseEntity<List<EntityTagList>>>(activityRef.get(), false, true) {
                    @Override
                    public void onSuccess(BaseEntity<List<EntityTagList>> result) {
                        DoctorGoodATPresenter.this.getView().tagListSuccess(result.getData());
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        DoctorGoodATPresenter.this.getView().loadFailure(code, message, "");
                    }
                });
    }
}
