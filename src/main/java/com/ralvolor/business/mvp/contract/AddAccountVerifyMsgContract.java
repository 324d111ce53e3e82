/*
 * Pairs a view that only extends IView with a presenter that declares nothing.
 */
package com.ralvolor.business.mvp.contract;

import com.library.basemodule.mvp.IView;

public interface AddAccountVerifyMsgContract {
    interface View extends IView{

    }
    interface Presenter{

    }
}
