package com.ralvolor.business.mvp.contract;

import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.mvp.IView;

public interface QRCodeLoginContract {
    interface View extends IView{
        void loginSuccess(BaseEntity entity);
    }
    interface Presenter{
        /**
         * Sends identifier and event together; success returns a raw BaseEntity.
         */
        void login(String identifier, String event);
    }
}
