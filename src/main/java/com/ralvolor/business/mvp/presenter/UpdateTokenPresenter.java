/*
 * Requests upload credentials for a given suffix and stores the token and key under two fixed
 * preference keys, returning nothing to the view. Later readers must use the same strings,
 * "sp_key_upload_token" and "sp_key_upload_key", to find them.
 */
package com.ralvolor.business.mvp.presenter;

import android.app.Activity;

import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.mvp.BasePresenter;
import com.library.basemodule.net.RxHelper;
import com.library.basemodule.util.SPUtils;
import com.ralvolor.business.entity.UploadTokenEntity;
import com.ralvolor.business.mvp.contract.UpdateTokenContract;
import com.ralvolor.business.net.AppHttpUtils;
import com.ralvolor.business.net.BaseObserver;

/**
 * Fetches upload credentials for a suffix and keeps them in shared preferences for later reads.
 */
public class UpdateTokenPresenter extends BasePresenter<UpdateTokenContract.View> implements UpdateTokenContract.Presenter {

    public UpdateTokenPresenter(UpdateTokenContract.View view, Activity activity) {
        super(view, activity);
    }

    @Override
    public void updateToken(String suffix) {
        AppHttpUtils.getApiService().uploadToken(suffix).compose(RxHelper.ioMain()).
                subscribe(new BaseObserver<BaseEntity<UploadTokenEntity>>(activityRef.get(), false, true) {
                    @Override
                    public void onSuccess(BaseEntity<UploadTokenEntity> o) {
                        // Both values are written on each success and overwrite those from any
                        // earlier call, so readers see the token and key from the latest response.
                        SPUtils.getInstance().put("sp_key_upload_token", o.getData().getUpToken());
                        SPUtils.getInstance().put("sp_key_upload_key", o.getData().getKey());
                    }

                    // Failure does nothing, so the preferences keep whatever the last successful
                    // call stored, or stay unset if no call has succeeded yet.
                    @Override
                    public void onFailure(int code, String message) {
                    }
                });
    }
}
