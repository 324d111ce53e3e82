/*
 * SMS parameters go as a String-to-String map to sendSMS, and the outcome reaches the view as a
 * BaseEntity.
 */
package com.ralvolor.business.mvp.contract;

import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.mvp.IView;

import java.util.HashMap;

public interface SendSMSContract {
    interface View extends IView{
        void sendSMSSuccess(BaseEntity entity);
    }
    interface Presenter{
        void sendSMS(HashMap<String,String> params);
    }
}
