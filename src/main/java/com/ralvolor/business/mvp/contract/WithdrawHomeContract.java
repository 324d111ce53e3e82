/*
 * A request with no arguments loads the withdrawal home data, which is handed to the view as one
 * WithDrawHomeEntity.
 */
package com.ralvolor.business.mvp.contract;

import com.library.basemodule.mvp.IView;
import com.ralvolor.business.entity.WithDrawHomeEntity;

public interface WithdrawHomeContract {
    interface View extends IView{
        void dataSuccess(WithDrawHomeEntity entity);
    }
    interface Presenter{
        void getWithDrawData();
    }
}
