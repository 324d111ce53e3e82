/*
 * A paged list request feeds envListSuccess with a list of EnvListBean, while the cover, delete
 * and setting requests all report through envSuccess, which carries a String beside the entity.
 */
package com.ralvolor.business.mvp.contract;

import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.mvp.IView;
import com.ralvolor.business.entity.UserDataEntity;

import java.util.List;

public interface EVNDataContract {
    interface View extends IView{
       void envListSuccess(List<UserDataEntity.EnvListBean> list);
       void envSuccess(BaseEntity entity,String params);
    }
    interface Presenter{
        void evnList(int page);
        void envCover(int id,int status);
        void envDelete(int id);
        void envSetting(String url);
    }
}
