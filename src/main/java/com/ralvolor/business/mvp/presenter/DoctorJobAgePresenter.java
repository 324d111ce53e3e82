package com.ralvolor.business.mvp.presenter;

import android.app.Activity;

import com.library.basemodule.mvp.BasePresenter;
import com.ralvolor.business.mvp.contract.DoctorJobAgeContract;

/**
 * Connects the DoctorJobAgeContract view and activity to BasePresenter; it has no methods of its
 * own, so all behavior comes from the base class.
 */
public class DoctorJobAgePresenter extends BasePresenter<DoctorJobAgeContract.View> implements DoctorJobAgeContract.Presenter {
    public DoctorJobAgePresenter(DoctorJobAgeContract.View view, Activity activity) {
        super(view, activity);
    }
}
