/*
 * One presenter request takes a suffix String, and the view extends IView only.
 */
package com.ralvolor.business.mvp.contract;

import com.library.basemodule.mvp.IView;

public interface UpdateTokenContract {
    interface View extends IView{

    }
    interface Presenter{
        void updateToken(String suffix);

    }
}
