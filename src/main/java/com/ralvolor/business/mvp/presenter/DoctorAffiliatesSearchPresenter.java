/*
 * Searches organizations by a keyword and gives the view the list the response carries. The key
 * goes straight to searchOrganization without any check, and the result is unwrapped with getData
 * before searchSuccess, so the view sees only the list. Failures are tagged with the search route.
 */
package com.ralvolor.business.mvp.presenter;

import android.app.Activity;

import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.mvp.BasePresenter;
import com.library.basemodule.net.RxHelper;
import com.ralvolor.business.entity.SearchOrganizationEntity;
import com.ralvolor.business.mvp.contract.DoctorAffiliatesSearchContract;
import com.ralvolor.business.net.AppHttpUtils;
import com.ralvolor.business.net.BaseObserver;

import java.util.List;

public class DoctorAffiliatesSearchPresenter extends BasePresenter<DoctorAffiliatesSearchContract.View> implements DoctorAffiliatesSearchContract.Presenter {
    public DoctorAffiliatesSearchPresenter(DoctorAffiliatesSearchContract.View view, Activity activity) {
        super(view, activity);
    }

    @Override
    public void search(String key) {
        AppHttpUtils.getApiService().searchOrganization(key)
                .compose(RxHelper.ioMain())
                .subscribe(new BaseObserver<BaseEntity<List<SearchOrganizationEntity>>>(activityRef.get()) {
                    @Override
                    public void onSuccess(BaseEntity<List<SearchOrganizationEntity>> result) {
                        // No null or empty check happens here; whatever getData returns, an empty
                        // list included, is exactly what searchSuccess receives.
                        DoctorAffiliatesSearchPresenter.this.getView().searchSuccess(result.getData());
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        DoctorAffiliatesSearchPresenter.this.getView().loadFailure(code, message, "/manage/user/auth/hospital/search");
                    }
                });
    }
}
