package com.ralvolor.business.mvp.contract;

import com.library.basemodule.mvp.IView;
import com.ralvolor.business.entity.WithDrawEntity;

import java.util.List;

public interface WithdrawListContract {
    interface View extends IView{
        void loadListSuccess(List<WithDrawEntity> list);
    }
    interface Presenter{
        /**
         * The begin date and status are plain Strings; results arrive as an unwrapped list of
         * WithDrawEntity.
         */
        void getList(String beginDate,String status);
    }
}
