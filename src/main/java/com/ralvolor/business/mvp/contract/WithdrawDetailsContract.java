/*
 * Withdrawal details are looked up by int id, and the view receives one unwrapped WithDrawEntity
 * through loadDetailSuccess.
 */
package com.ralvolor.business.mvp.contract;

import com.library.basemodule.mvp.IView;
import com.ralvolor.business.entity.WithDrawEntity;

public interface WithdrawDetailsContract {
    interface View extends IView{
        void loadDetailSuccess(WithDrawEntity entity);
    }
    interface Presenter{
        void getDetails(int id);
    }
}
