/*
 * Login parameters go to LoginPaw as a String map, and on success the view receives a typed
 * UserEntity.
 */
package com.ralvolor.business.mvp.contract;

import com.library.basemodule.mvp.IView;
import com.ralvolor.business.entity.UserEntity;

import java.util.HashMap;

public interface LoginPawContract {
    interface View extends IView{
        void loginSuccess(UserEntity entity);
    }
    interface Presenter{
        void LoginPaw(HashMap<String,String> params);
    }
}
