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
         * The page and the begin date are passed as Strings; totalSettleMoney also takes the
         * begin date as a String.
         */
        void getList(String current,String beginDate);
        void totalSettleMoney(String beginDate);
    }
}
