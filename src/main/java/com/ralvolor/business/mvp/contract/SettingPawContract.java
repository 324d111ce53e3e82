/*
 * A password reset takes a String-to-String parameter map, and its result returns to the view as a
 * BaseEntity through resetPasswordSuccess.
 */
package com.ralvolor.business.mvp.contract;

import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.mvp.IView;

import java.util.HashMap;

public interface SettingPawContract {
        interface View extends IView{
            void resetPasswordSuccess(BaseEntity entity);

        }
        interface Presenter{
            void resetPassword(HashMap<String,String> params);
        }
}
