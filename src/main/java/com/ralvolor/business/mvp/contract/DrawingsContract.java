/*
 * A withdrawal request takes an int id and the amount as a String, and its result arrives typed as
 * a BaseEntity of WithDrawEntity.
 */
package com.ralvolor.business.mvp.contract;

import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.mvp.IView;
import com.ralvolor.business.entity.WithDrawEntity;

public interface DrawingsContract {
    interface View extends IView{
        void drawingsSuccess(BaseEntity<WithDrawEntity> result);
    }
    interface Presenter{
       void drawingsWithDraw(int id,String amount);
    }
}
