/*
 * Lists, adds and deletes pictures in an honor album on the server and reports each outcome to the
 * view. All three methods call the API service, apply RxHelper.ioMain() and subscribe a
 * BaseObserver built with the same (activity, false, true) flags. Listing has its own callbacks,
 * listSuccess and listFailure. Add and delete share addOrDelSuccess, are told apart by their
 * request-path tag, and report failures through loadFailure with an empty tag.
 */
package com.ralvolor.business.mvp.presenter;

import android.app.Activity;

import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.mvp.BasePresenter;
import com.library.basemodule.net.RxHelper;
import com.ralvolor.business.entity.PhotoPageEntity;
import com.ralvolor.business.entity.PicBaseEntity;
import com.ralvolor.business.mvp.contract.HonorAlbumContract;
import com.ralvolor.business.net.AppHttpUtils;
import com.ralvolor.business.net.BaseObserver;

import java.util.List;

public class HonorAlbumPresenter extends BasePresenter<HonorAlbumContract.View> implements HonorAlbumContract.Presenter {

    public HonorAlbumPresenter(HonorAlbumContract.View view, Activity activity) {
        super(view, activity);
    }


    @Override
    public void getList(int type, int page, int size) {
        // The argument order is type, page, size. All three are int, so swapping them still
        // compiles.
        AppHttpUtils.getApiService().honorList(type, page, size)
                .compose(RxHelper.ioMain())
                .subscribe(new BaseObserver<PhotoPageEntity<List<PicBaseEntity>>>(activityRef.get(), false, true) {
                    @Override
                    public void onSuccess(PhotoPageEntity<List<PicBaseEntity>> photoPageEntityBaseEntity) {
                        // The whole PhotoPageEntity is passed on rather than an unwrapped data
                        // field, so the view receives the page wrapper with its list of
                        // PicBaseEntity.
                        getView().listSuccess(photoPageEntityBaseEntity);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        getView().listFailure(code, msg);
                    }
                });
    }

    @Override
    public void addIMG(int type, String urls) {
        // urls is a single String, so several images must be combined into one value before this
        // call.
        AppHttpUtils.getApiService().honorAdd(type, urls)
                .compose(RxHelper.ioMain())
                .subscribe(new BaseObserver<BaseEntity>(activityRef.get(), false, true) {
                    @Override
                    public void onSuccess(BaseEntity baseEntity) {
                        getView().addOrDelSuccess(baseEntity, "/manage/user/ext/photo/add");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        getView().loadFailure(code, msg, "");
                    }
                });
    }

    @Override
    public void deleteIMG(int id) {
        // Only the picture id is sent here; the album type used by list and add is not part of
        // this call.
        AppHttpUtils.getApiService().honorDelete(id)
                .compose(RxHelper.ioMain())
                .subscribe(new BaseObserver<BaseEntity>(activityRef.get(), false, true) {
                    @Override
                    public void onSuccess(BaseEntity baseEntity) {
                        getView().addOrDelSuccess(baseEntity, "/manage/user/ext/photo/delete");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Add and delete failures both use an empty tag, so only the success path
                        // shows which of the two ran.
                        getView().loadFailure(code, msg, "");
                    }
                });
    }
}
