/*
 * Verifying a code, adding an account from a parameter map, and setting a default or deleting by
 * int id all return nothing, so each outcome reaches the view through the one declared callback,
 * accountSuccess, with a String beside the entity.
 */
package com.ralvolor.business.mvp.contract;

import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.mvp.IView;

import java.util.HashMap;

public interface AddAccountContract {
    interface View extends IView{
        void accountSuccess(BaseEntity entity,String params);
    }
    interface Presenter{
        void verifyMsgCode(String code);
        void addAccount(HashMap<String ,Object> params);
        void defaultAccount(int id);
        void deleteAccount(int id);

    }
}
