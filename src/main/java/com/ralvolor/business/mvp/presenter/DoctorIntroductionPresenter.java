package com.ralvolor.business.mvp.presenter;

import android.app.Activity;

import com.library.basemodule.mvp.BasePresenter;
import com.ralvolor.business.mvp.contract.DoctorIntroductionContract;

/**
 * Gives the doctor-introduction view a BasePresenter with its activity and nothing more; there are
 * no requests or callbacks to maintain here.
 */
public class DoctorIntroductionPresenter extends BasePresenter<DoctorIntroductionContract.View> implements DoctorIntroductionContract.Presenter {
    public DoctorIntroductionPresenter(DoctorIntroductionContract.View view, Activity activity) {
        super(view, activity);
    }
}
