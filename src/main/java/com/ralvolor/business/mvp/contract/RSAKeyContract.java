package com.ralvolor.business.mvp.contract;

import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.mvp.IView;

public interface RSAKeyContract {
    interface View extends IView{
        void getRasKeySuccess(BaseEntity entity);
    }
    interface Presenter{
       /**
        * Takes the uuid as a String; the reply arrives untyped as a BaseEntity.
        */
       void getRasKey(String uuid);
    }
}
