package com.ralvolor.business.mvp.contract;

import com.library.basemodule.mvp.IView;
import com.ralvolor.business.entity.TotalSettleMoneyEntity;
import com.ralvolor.business.entity.WithDrawSettleEntity;

import java.util.List;

public interface WithDrawSettleListContract {
    interface View extends IView{
        void listSuccess(List<WithDrawSettleEntity> list);
        void totalSettleSuccess(TotalSettleMoneyEntity entity);

    }
    interface Presenter{
        /**
         * Both dates are passed as Strings; totalSettleMoney also takes the account id as a
         * String.
         */
        void getList(String startime,String endTime);
        void totalSettleMoney(String accountId);
    }
}
