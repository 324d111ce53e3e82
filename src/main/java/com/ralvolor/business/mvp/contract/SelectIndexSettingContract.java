/*
 * One request takes an Object-valued HashMap of settings, and its result comes back to the view as
 * a BaseEntity through selectIndexSuccess.
 */
package com.ralvolor.business.mvp.contract;

import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.mvp.IView;

import java.util.HashMap;

public interface SelectIndexSettingContract {
    interface View extends IView{
        void selectIndexSuccess(BaseEntity entity);
    }
    interface Presenter{
        void selectIndexSetting(HashMap<String,Object> params);
    }
}
