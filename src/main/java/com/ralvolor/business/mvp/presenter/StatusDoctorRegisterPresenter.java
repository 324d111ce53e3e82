/*
 * Binds a doctor-registration view and activity to the base presenter and adds no requests of its
 * own, so all its behaviour comes from BasePresenter.
 */
package com.ralvolor.business.mvp.presenter;

import android.app.Activity;

import com.library.basemodule.mvp.BasePresenter;
import com.ralvolor.business.mvp.contract.StatusDoctorRegisterContract;

public class StatusDoctorRegisterPresenter extends BasePresenter<StatusDoctorRegisterContract.View> implements StatusDoctorRegisterContract.Presenter {
    public StatusDoctorRegisterPresenter(StatusDoctorRegisterContract.View view, Activity activity) {
        super(view, activity);
    }

}
