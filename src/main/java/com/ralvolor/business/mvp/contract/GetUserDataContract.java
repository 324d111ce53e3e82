/*
 * A request with no arguments loads user data, which the view receives as one UserDataEntity
 * through getDataSuccess.
 */
package com.ralvolor.business.mvp.contract;

import com.library.basemodule.mvp.IView;
import com.ralvolor.business.entity.UserDataEntity;

public interface GetUserDataContract {
    interface View extends IView{
        void getDataSuccess(UserDataEntity entity);
    }
    interface Presenter{
        void getData();
    }
}
