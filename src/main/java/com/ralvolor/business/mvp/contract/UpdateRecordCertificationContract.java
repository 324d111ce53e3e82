/*
 * A request with no arguments loads update records, which the view receives as a list of
 * UpdateRecordEntity.
 */
package com.ralvolor.business.mvp.contract;

import com.library.basemodule.mvp.IView;
import com.ralvolor.business.entity.UpdateRecordEntity;

import java.util.List;

public interface UpdateRecordCertificationContract {
    interface View extends IView{
        void updateRecordSuccess(List<UpdateRecordEntity> list);
    }
    interface Presenter{
        void updateRecord();
    }
}
