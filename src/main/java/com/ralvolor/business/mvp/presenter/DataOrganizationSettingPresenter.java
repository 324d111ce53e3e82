/*
 * Mirrors the doctor-data presenter for organization data: both methods send the caller's map to
 * organizationDataSetting and route results to settingOrganizationDataSuccess or loadFailure. The
 * map is forwarded untouched, so required keys and empty maps are left to the caller and the API
 * service. settingData subscribes a BaseObserver built from the activity alone;
 * settingDataNoLoading adds false and true to that constructor, and that is the whole difference
 * between them.
 */
package com.ralvolor.business.mvp.presenter;

import android.app.Activity;

import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.mvp.BasePresenter;
import com.library.basemodule.net.RxHelper;
import com.ralvolor.business.mvp.contract.DataOrganizationSettingContract;
import com.ralvolor.business.net.AppHttpUtils;
import com.ralvolor.business.net.BaseObserver;

import java.util.HashMap;

public class DataOrganizationSettingPresenter extends BasePresenter<DataOrganizationSettingContract.View> implements DataOrganizationSettingContract.Presenter {
    public DataOrganizationSettingPresenter(DataOrganizationSettingContract.View view, Activity activity) {
        super(view, activity);
    }

    @Override
    public void settingData(HashMap<String, Object> map) {
        AppHttpUtils.getApiService().organizationDataSetting(map)
                .compose(RxHelper.ioMain())
                .subscribe(new BaseObserver<BaseEntity>(activityRef.get()) {
                    @Override
                    public void onSuccess(BaseEntity result) {
                        // The whole BaseEntity goes to the view unwrapped; this presenter never
                        // calls getData on it.
                        DataOrganizationSettingPresenter.this.getView().settingOrganizationDataSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        DataOrganizationSettingPresenter.this.getView().loadFailure(code, message, "");
                    }
                });
    }

    @Override
    public void settingDataNoLoading(HashMap<String, Object> map) {
        AppHttpUtils.getApiService().organizationDataSetting(map)
                .compose(RxHelper.ioMain())
                .subscribe(new BaseObserver<BaseEntity>(activityRef.get(), false, true) {
                    @Override
                    public void onSuccess(BaseEntity result) {
                        DataOrganizationSettingPresenter.this.getView().settingOrganizationDataSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        DataOrganizationSettingPresenter.this.getView().loadFailure(code, message, "");
                    }
                });
    }
}
