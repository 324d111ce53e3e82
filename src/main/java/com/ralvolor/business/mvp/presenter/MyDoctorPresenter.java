/*
 * Fetches the doctor list from getMyDoctorList, which takes no arguments, and hands the unwrapped
 * DoctorEntity to the view.
 */
package com.ralvolor.business.mvp.presenter;

import android.app.Activity;

import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.mvp.BasePresenter;
import com.library.basemodule.net.RxHelper;
import com.ralvolor.business.entity.DoctorEntity;
import com.ralvolor.business.mvp.contract.MyDoctorContract;
import com.ralvolor.business.net.AppHttpUtils;
import com.ralvolor.business.net.BaseObserver;

public class MyDoctorPresenter extends BasePresenter<MyDoctorContract.View> implements MyDoctorContract.Presenter {

    public MyDoctorPresenter(MyDoctorContract.View view, Activity activity) {
        super(view, activity);
    }

    @Override
    public void myDoctorList() {
        AppHttpUtils.getApiService().getMyDoctorList()
                .compose(RxHelper.ioMain())
                .subscribe(new BaseObserver<BaseEntity<DoctorEntity>>(activityRef.get(), false, true) {
                    @Override
                    public void onSuccess(BaseEntity<DoctorEntity> doctorEntityBaseEntity) {
                        getView().doctorListSuccess(doctorEntityBaseEntity.getData());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Failures report an empty tag, so the view gets only the code and message
                        // for this request.
                        getView().loadFailure(code, msg, "");
                    }
                });
    }
}
