/*
 * A request with no arguments loads withdrawal accounts, which arrive still wrapped as a
 * BaseEntity holding a list of WithDrawAccountEntity.
 */
package com.ralvolor.business.mvp.contract;

import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.mvp.IView;
import com.ralvolor.business.entity.WithDrawAccountEntity;

import java.util.List;

public interface WithdrawAccountContract {
    interface View extends IView{
        void accountListSuccess(BaseEntity<List<WithDrawAccountEntity>> result);
    }
    interface Presenter{
        void getAccountList();
    }
}
