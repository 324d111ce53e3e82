/*
 * A request with no arguments fetches doctors, and the view receives them as one DoctorEntity
 * rather than a list.
 */
package com.ralvolor.business.mvp.contract;

import com.library.basemodule.mvp.IView;
import com.ralvolor.business.entity.DoctorEntity;

public interface MyDoctorContract {
    interface View extends IView{
        void doctorListSuccess(DoctorEntity entity);
    }
    interface Presenter{
        void myDoctorList();
    }
}
