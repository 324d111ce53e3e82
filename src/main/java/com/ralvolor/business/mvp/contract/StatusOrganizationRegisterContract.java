/*
 * Four presenter requests share two view callbacks: authSuccess delivers an AuthInfoEntity and
 * relevanceSuccess a BaseEntity. These interfaces do not fix which request feeds which callback.
 */
package com.ralvolor.business.mvp.contract;

import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.mvp.IView;
import com.ralvolor.business.entity.AuthInfoEntity;

public interface StatusOrganizationRegisterContract {
    interface View extends IView{
       void authSuccess(AuthInfoEntity entity);
       void relevanceSuccess(BaseEntity entity);

    }
    interface Presenter{
        void authNet();
        void authRecordDetail(int id);
        void relevanceDoctor(int reviewId,int type);
        void doctorInfo(int userId);
    }
}
