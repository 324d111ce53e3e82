/*
 * Registration sends a String-to-String map, and its result returns through registerSuccess as a
 * typed UserEntity.
 */
package com.ralvolor.business.mvp.contract;

import com.library.basemodule.mvp.IView;
import com.ralvolor.business.entity.UserEntity;

import java.util.HashMap;

public interface RegisterContract {
    interface View extends IView{
        void registerSuccess(UserEntity entity);
    }
    interface Presenter{
        void register(HashMap<String,String> params);
    }
}
