/*
 * Both presenter methods take the same Object-valued HashMap of doctor settings, and both report
 * through the single view callback settingDoctorDataSuccess.
 */
package com.ralvolor.business.mvp.contract;

import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.mvp.IView;

import java.util.HashMap;

public interface DataDoctorSettingContract {
    interface View extends IView{
        void settingDoctorDataSuccess(BaseEntity entity);
    }
    interface Presenter{
        void settingData(HashMap<String,Object> params);
        void settingDataNoLoading(HashMap<String,Object> params);
    }
}
