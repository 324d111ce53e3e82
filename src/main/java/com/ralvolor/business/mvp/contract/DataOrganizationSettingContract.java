/*
 * Both presenter methods send an Object-valued HashMap of organization settings, and both return
 * their result through settingOrganizationDataSuccess as a BaseEntity.
 */
package com.ralvolor.business.mvp.contract;

import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.mvp.IView;

import java.util.HashMap;

public interface DataOrganizationSettingContract {
    interface View extends IView{
        void settingOrganizationDataSuccess(BaseEntity entity);
    }
    interface Presenter{
        void settingData(HashMap<String,Object> params);
        void settingDataNoLoading(HashMap<String,Object> params);
    }
}
