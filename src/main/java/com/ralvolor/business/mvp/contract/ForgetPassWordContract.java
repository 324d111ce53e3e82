/*
 * A String-to-String parameter map goes to verifyCode, and its outcome returns through
 * verifyCodeSuccess as a BaseEntity.
 */
package com.ralvolor.business.mvp.contract;

import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.mvp.IView;

import java.util.HashMap;

public interface ForgetPassWordContract {
    interface View extends IView{
        void verifyCodeSuccess(BaseEntity entity);
    }
    interface Presenter{
        void verifyCode(HashMap<String,String> params);
    }
}
