/*
 * A search String goes to the presenter, and the results come back to the view as a list of
 * SearchOrganizationEntity.
 */
package com.ralvolor.business.mvp.contract;

import com.library.basemodule.mvp.IView;
import com.ralvolor.business.entity.SearchOrganizationEntity;

import java.util.List;

public interface DoctorAffiliatesSearchContract {
    interface View extends IView{
        void searchSuccess(List<SearchOrganizationEntity> list);
    }
    interface Presenter{
        void search(String search);
    }
}
