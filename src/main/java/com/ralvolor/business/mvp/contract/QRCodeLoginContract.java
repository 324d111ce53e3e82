package com.ralvolor.business.mvp.contract;

import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.mvp.IView;

public interface QRCodeLoginContract {
    interface View extends IView{
        void loginSuccess(BaseEntity entity);
    }
    interface Presenter{
        /**
         * Sends code and token together; success returns a raw BaseEntity.
         */
        void login(String code, String token);
    }
}
