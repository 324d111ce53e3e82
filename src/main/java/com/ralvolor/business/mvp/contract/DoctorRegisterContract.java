/*
 * A create request and an update request both send an Object-valued HashMap of parameters and
 * report through the single callback authSuccess.
 */
package com.ralvolor.business.mvp.contract;

import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.mvp.IView;

import java.util.HashMap;

public interface DoctorRegisterContract {
    interface View extends IView{
        void authSuccess(BaseEntity entity);
    }
    interface Presenter{
        void authDoctor(HashMap<String,Object> params);
        void authDoctorUpdate(HashMap<String,Object> params);
    }
}
