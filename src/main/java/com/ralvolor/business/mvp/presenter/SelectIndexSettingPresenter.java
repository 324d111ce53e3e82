/*
 * Sends the chosen index settings as a map of objects to the API service and reports the raw
 * BaseEntity to the view. The observer uses the (activity, false, true) constructor form. Failures
 * carry an empty tag, so the view receives only the code and message.
 */
package com.ralvolor.business.mvp.presenter;

import android.app.Activity;

import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.mvp.BasePresenter;
import com.library.basemodule.net.RxHelper;
import com.ralvolor.business.mvp.contract.SelectIndexSettingContract;
import com.ralvolor.business.net.AppHttpUtils;
import com.ralvolor.business.net.BaseObserver;

import java.util.HashMap;

public class SelectIndexSettingPresenter extends BasePresenter<SelectIndexSettingContract.View> implements SelectIndexSettingContract.Presenter {

    public SelectIndexSettingPresenter(SelectIndexSettingContract.View view, Activity activity) {
        super(view, activity);
    }

    /**
     * The caller's hashMap is sent as built; this presenter adds no keys of its own.
     */
    @Override
    public void selectIndexSetting(HashMap<String, Object> hashMap) {
        AppHttpUtils.getApiService().selectIndexSetting(hashMap)
                .compose(RxHelper.ioMain())
                .subscribe(new BaseObserver<BaseEntity>(activityRef.get(), false, true) {
                    @Override
                    public void onSuccess(BaseEntity baseEntity) {
                        getView().selectIndexSuccess(baseEntity);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        getView().loadFailure(code, msg, "");
                    }
                });
    }
}
