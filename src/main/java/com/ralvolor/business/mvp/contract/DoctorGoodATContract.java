/*
 * Four presenter requests map onto three view callbacks: adding and deleting share
 * goodAtDeleteOrAddSuccess, which also carries a message String, while goodAtList and tagList each
 * return their own entity list.
 */
package com.ralvolor.business.mvp.contract;

import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.mvp.IView;
import com.ralvolor.business.entity.EntityTagList;
import com.ralvolor.business.entity.GoodAtEntity;

import java.util.List;

public interface DoctorGoodATContract {
    interface View extends IView{
        void goodAtDeleteOrAddSuccess(BaseEntity entity,String message);
        void goodAtListSuccess(List<GoodAtEntity> list);
        void tagListSuccess(List<EntityTagList> list);
    }
    interface Presenter{
        /**
         * Takes its ids as a single String, whereas goodAtDelete takes one int id.
         */
        void goodAtAdd(String ids);
        void goodAtDelete(int id);
        void goodAtList();
        void tagList();
    }
}
